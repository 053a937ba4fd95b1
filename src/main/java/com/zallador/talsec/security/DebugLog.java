package com.zallador.talsec.security;

public final class DebugLog {
    /**
     * Debug logging is off.
     */
    public static boolean isLoggable(String tag, String level) {
        return false;
    }
}
