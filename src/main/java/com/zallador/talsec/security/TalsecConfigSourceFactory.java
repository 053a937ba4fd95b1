package com.zallador.talsec.security;

import com.zallador.talsec_security.security.api.TalsecConfig;

public final class TalsecConfigSourceFactory {
    /** The ConfigSource for the app's configuration. */
    public static TalsecConfigSource create(TalsecConfig config) {
        return new TalsecConfigSource(config);
    }
}
