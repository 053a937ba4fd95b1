/*
 * Persists two strings in a HashedKeyStore: a device-information value, and a public key stored as
 * Base64 of its encoded form. storePublicKey and loadPublicKey are inverses, both using NO_WRAP
 * Base64 and the X.509 form that getEncoded gives for public keys. Both getters return null when
 * their entry is absent, and loadPublicKey also returns null when the bytes cannot be turned back
 * into a key.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class PublicKeyStore {

    public static final String STORAGE_KEY = StringDecoder.decode(
            ""
    );

    public static final String PUBLIC_KEY_NAME = StringDecoder.decode(
            StringDecoder.unwrap("")
    );
    public final HashedKeyStore storage;

    public PublicKeyStore(Context context) {
        this.storage = new HashedKeyStore(context);
    }

    public boolean hasStoredKey() {
        return storage.contains(StringDecoder.decode(
                ""
        ));
    }

    public String getStoredValue() {
        if (!storage.contains(StringDecoder.decode(
                ""
        ))) {
            return null;
        }
        return storage.getValue(StringDecoder.decode(
                StringDecoder.unwrap("")
        ));
    }

    public PublicKey loadPublicKey() {
        if (!storage.contains(StringDecoder.decode(
                ""
        ))) {
            return null;
        }

        byte[] publicKeyBytes = Base64.decode(storage
                .getValue(StringDecoder.decode(
                        StringDecoder.unwrap("")
                )), Base64.NO_WRAP);

        // Any parse or algorithm failure yields null, which checkKeyStore treats as no stored key,
        // so it rebuilds the pair.
        try {
            return KeyFactory.getInstance(StringDecoder.decode(
                    StringDecoder.unwrap("")
            )).generatePublic(new X509EncodedKeySpec(publicKeyBytes));
        } catch (Exception e) {
            return null;
        }
    }

    public void storeValue(String value) {
        storage.putString(StringDecoder.decode(
                ""
        ), value);
    }

    public void storePublicKey(PublicKey key) {
        // NO_WRAP keeps the value on one line, so decoding with NO_WRAP reads it back exactly.
        String val = Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP);
        storage.putString(StringDecoder.decode(
                ""
        ), val);
    }
}
