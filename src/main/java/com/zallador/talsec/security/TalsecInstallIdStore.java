package com.zallador.talsec.security;

import android.content.Context;

/**
 * The {@link InstallIdStore} that TalsecInstance builds; getId() is the install id.
 */
public final class TalsecInstallIdStore extends InstallIdStore {
    public TalsecInstallIdStore(Context context) {
        super(context);
    }

    public TalsecInstallIdStore getStore() {
        return this;
    }

    public String getId() {
        return getInstallId();
    }
}
