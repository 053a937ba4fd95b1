package com.zallador.talsec.security;

import com.zallador.talsec_security.security.api.TalsecConfig;

/**
 * The {@link ConfigSource} that TalsecInstance builds; getSource() is the app's expectations.
 */
public final class TalsecConfigSource extends ConfigSource {
    public TalsecConfigSource(TalsecConfig config) {
        super(config);
    }

    public ConfigSource.Source getSource() {
        return config;
    }
}
