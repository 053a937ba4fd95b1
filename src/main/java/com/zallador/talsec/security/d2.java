package com.zallador.talsec.security;

import android.content.Context;

/**
 * Obfuscated name under which z1 builds the {@link InstallIdStore}; a() is the install id.
 */
public final class d2 extends InstallIdStore {
    public d2(Context context) {
        super(context);
    }

    public d2 b() {
        return this;
    }

    public String a() {
        return getInstallId();
    }
}
