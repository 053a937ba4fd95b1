package com.zallador.talsec.security;

import com.zallador.talsec_security.security.api.TalsecConfig;

public final class t0 {
    /** The ConfigSource for the app's configuration. */
    public static s0 a(TalsecConfig config) {
        return new s0(config);
    }
}
