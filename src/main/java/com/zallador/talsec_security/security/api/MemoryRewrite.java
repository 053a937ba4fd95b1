package com.zallador.talsec_security.security.api;

import java.security.SecureRandom;

public final class MemoryRewrite {
    /**
     * Overwrites a buffer that held sensitive data once it is no longer needed.
     */
    public static void rewriteWithRandomness(byte[] data) {
        new SecureRandom().nextBytes(data);
    }
}
