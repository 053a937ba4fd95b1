package com.zallador.talsec.security;

public final class TalsecStringDecoder {
    /**
     * Hidden-string step of the obfuscated layer (like StringDecoder.decode): the strings stay
     * hidden, so the argument is handed back unchanged.
     */
    public static String decode(String s) {
        return s;
    }
}
