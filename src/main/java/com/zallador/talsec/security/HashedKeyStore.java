package com.zallador.talsec.security;

import android.content.Context;

/**
 * The library's preferences (PrefsStore), with the short names InstallIdStore uses.
 */
public class HashedKeyStore extends PrefsStore {

    public HashedKeyStore(Context context) {
        super(context);
    }

    public boolean has(String key) {
        return contains(key);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public String get(String key) {
        return getValue(key);
    }
}
