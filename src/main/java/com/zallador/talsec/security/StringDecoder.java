package com.zallador.talsec.security;

public class StringDecoder {

    // XOR key, repeated over the input
    public static byte[] KEY = {

    };

    public static String xorDecode(final byte[] encoded) {
        final byte[] decoded = new byte[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = (byte) (encoded[i] ^ KEY[i % KEY.length]);
        }
        return new String(decoded);
    }

    public static byte[] hexToBytes(String s) {
        byte[] data = new byte[s.length() / 2];
        for (int i = 0, j = 0; j < s.length(); i++, j += 2) {
            data[i] = (byte) (Character.digit(s.charAt(j), 16) << 4);
            data[i] += (byte) Character.digit(s.charAt(j + 1), 16);
        }
        return data;
    }

    public static String decode(String hex) {
        return xorDecode(hexToBytes(hex));
    }

    // Pre-steps of decode for some hidden strings. The strings stay hidden: each hands its
    // argument back unchanged.
    public static String unwrap(String s) {
        return s;
    }

    public static String unpack(String s) {
        return s;
    }

    public static String encode(String s) {
        return s;
    }

    public static String unmask(String s) {
        return s;
    }
}
