/*
 * Decides whether a keystore holds a usable entry for the primary alias of the key parameters,
 * judged by the entry's exact runtime class. It keeps its own references to the alias and keystore
 * for that lookup.
 */
package com.zallador.talsec.security;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

public class KeyAliasCheck extends SecretKeyHandler {

    public final KeyAlias alias2;
    public final KeyStore keyStore2;

    public KeyAliasCheck(final SecretKeyParams alias, final KeyStore keyStore) {
        super(alias, keyStore);
        alias2 = alias;
        keyStore2 = keyStore;
    }

    @Override
    public boolean hasValidEntry() throws KeyStoreException {
        // A missing alias returns false at once, without reading the entry.
        if (!this.keyStore2.containsAlias(this.alias2.getPrimaryAlias())) {
            return false;
        }
        KeyStore.Entry secretKey;
        try {
            // The entry is read with a null protection parameter. Both checked failures are
            // rethrown as KeyStoreException, so callers deal with only one exception type.
            secretKey = this.keyStore2.getEntry(this.alias2.getPrimaryAlias(), null);
        } catch (NoSuchAlgorithmException | UnrecoverableEntryException e) {
            throw new KeyStoreException(StringDecoder.decode(""));
        }
        // Compares classes exactly, so an entry whose class is a subclass of getEntryClass() is
        // rejected.
        return secretKey.getClass() == getEntryClass();
    }

}
