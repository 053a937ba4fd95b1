package com.zallador.talsec.security;

public final class d0 {
    /**
     * Hidden-string step of the obfuscated layer (like StringDecoder.decode): the strings stay
     * hidden, so the argument is handed back unchanged.
     */
    public static String a(String s) {
        return s;
    }
}
