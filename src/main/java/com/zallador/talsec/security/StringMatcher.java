package com.zallador.talsec.security;

public final class StringMatcher {
    /**
     * Whether the value matches the pattern. A blank pattern is hidden data that was withheld:
     * it matches nothing.
     */
    public static boolean matches(String pattern, String value) {
        return !pattern.isEmpty() && value != null && value.matches(pattern);
    }
}
