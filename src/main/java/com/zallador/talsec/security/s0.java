package com.zallador.talsec.security;

import com.zallador.talsec_security.security.api.TalsecConfig;

/**
 * Obfuscated name of the {@link ConfigSource} that z1 builds; e() is the app's expectations.
 */
public final class s0 extends ConfigSource {
    public s0(TalsecConfig config) {
        super(config);
    }

    public ConfigSource.Source e() {
        return config;
    }
}
