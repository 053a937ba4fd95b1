/*
 * Manages one key entry, stored under the alias's primary name, in a KeyStore whose provider
 * passes isAndroidKeyStore. Subclasses supply the entry generation, the protection parameter, the
 * expected entry class, the extraction of a Key from an entry, and a cipher initialisation used to
 * test that key. createKey generates and stores an entry, and deleteKey removes it. getKey checks
 * existence and type, loads the entry, extracts the key and test-initialises it. Key-store
 * exceptions become TalsecException codes: -7772 for key-store failures, -7773 for algorithm or
 * padding errors, -7778 for an unavailable key and -7779 for a permanently invalidated key.
 */
package com.zallador.talsec.security;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.util.Date;

import javax.crypto.NoSuchPaddingException;

/**
 * High level access to {@link java.security.KeyStore}.
 */
public abstract class KeyStoreManager implements KeyOperations {
    public static final String invalidProviderMessage = StringDecoder.decode("");

    public final KeyAlias alias;
    public final KeyStore keyStore;

    public KeyStoreManager(KeyAlias keyAlias, KeyStore keyStore) {
        this.alias = keyAlias;
        // The provider check runs before keyStore is assigned, so a rejected store makes the
        // constructor throw IllegalArgumentException and no instance escapes.
        if (!isAndroidKeyStore(keyStore)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.keyStore = keyStore;
    }

    public final boolean isAndroidKeyStore(KeyStore keyStore) {
        // Requires an exact, case-sensitive match between the provider's name and one decoded
        // string.
        return StringDecoder.decode("").equals(keyStore.getProvider().getName());
    }

    /**
     * Deletes the {@link java.security.Key} entry from the {@link java.security.KeyStore}.
     *
     * @throws TalsecException in case of inaccessible {@link KeyStore}.
     */
    @Override
    public void deleteKey() throws TalsecException {
        try {
            deleteEntryFromStore();

        } catch (KeyStoreException e) {
            throw keyStoreError(StringDecoder.decode(""), e);
        }
    }

    /**
     * Generates a {@link java.security.Key} entry inside the {@link java.security.KeyStore}.
     *
     * @throws TalsecException in case the entry cannot be created or stored.
     */
    @Override
    public void createKey() throws TalsecException {
        // The same Date goes to both generateEntry and createProtectionParameter, so the entry and
        // its protection share one validity start.
        Date now = new Date();
        KeyStore.Entry entry = generateEntry(now);
        KeyStore.ProtectionParameter param = createProtectionParameter(now);
        // If storing fails after generation succeeded, whatever generateEntry produced is not
        // undone here; the failure surfaces as -7772.
        storeEntry(entry, param);
    }

    /**
     * Checks whether a {@link java.security.Key} entry of the expected type is inside the {@link java.security.KeyStore}.
     *
     * @return <code>true</code> if entry is available, <code>false</code> otherwise.
     * @throws  TalsecException in case of inaccessible {@link KeyStore}.
     */
    @Override
    public boolean isKeyValid() throws TalsecException {
        return checkKeyExists();
    }

    @Override
    public Key getKey() throws TalsecException {
        // A missing alias or an entry of the wrong class yields -7778 here, before getEntry is
        // ever called.
        if (!checkKeyExists()) {
            throw unavailableError(null);
        }
        KeyStore.Entry entry = loadEntry();
        Key key = keyFromEntry(entry);
        // A key whose initialisation failed with UserNotAuthenticatedException is still returned,
        // so callers can receive a key that needs user authentication before use.
        initializeKey(key);
        return key;
    }

    public final boolean checkKeyExists() throws TalsecException {
        try {
            return hasValidEntry();
        } catch (KeyStoreException e) {
            throw keyStoreError(StringDecoder.decode(""), e);
        }
    }

    public boolean hasValidEntry() throws KeyStoreException {
        boolean existsEntry = keyStore.containsAlias(alias.getPrimaryAlias());
        // An entry that exists under the alias but is not an instance of getEntryClass() counts as
        // invalid, the same as no entry.
        boolean validEntry = keyStore.entryInstanceOf(alias.getPrimaryAlias(), getEntryClass());
        return existsEntry && validEntry;
    }

    public TalsecException permanentlyInvalidatedError() {
        return new TalsecException(-7779, null);
    }

    public KeyStore.Entry loadEntry() throws TalsecException {
        try {
            return fetchEntry();
        } catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableEntryException e) {
            throw keyStoreError(StringDecoder.decode(""), e);
        }
    }

    public KeyStore.Entry fetchEntry() throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, TalsecException {
        // No protection parameter is given, and a null result is treated like a missing key with
        // code -7778.
        KeyStore.Entry entry = keyStore.getEntry(alias.getPrimaryAlias(), null);
        if (entry == null) {
            throw unavailableError(null);
        }
        return entry;
    }

    public abstract void initCipher(Key key) throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException;

    /*
     Deletes an entry from an AndroidKeyStore.
     */
    public final void deleteEntryFromStore() throws KeyStoreException {
        keyStore.deleteEntry(alias.getPrimaryAlias());
    }

    public final void initializeKey(Key key) throws TalsecException {
        try {
            initCipher(key);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw unexpectedError(e);
        } catch (InvalidKeyException e) {
            // UserNotAuthenticatedException and KeyPermanentlyInvalidatedException both extend
            // InvalidKeyException, so they are told apart inside this catch: invalidation maps to
            // -7779 and any other invalid key maps to -7772.
            if (e instanceof UserNotAuthenticatedException) {
                // Not treated as an error
            } else if (e instanceof KeyPermanentlyInvalidatedException) {
                throw permanentlyInvalidatedError();
            } else {
                throw keyStoreError(StringDecoder.decode(""), e);
            }
        }
    }

    public TalsecException unexpectedError(Exception e) {
        return new TalsecException(-7773, StringDecoder.decode(""), e);
    }

    public abstract Class<? extends KeyStore.Entry> getEntryClass();

    public abstract Key keyFromEntry(KeyStore.Entry entry);

    /*
     Stores an entry inside AndroidKeyStore.
     */
    public final void storeEntry(KeyStore.Entry entry, KeyStore.ProtectionParameter protectionParameter)
            throws TalsecException {
        try {
            // KeyStore.setEntry replaces any existing entry under the same alias, so createKey
            // overwrites rather than fails when a key is already present.
            keyStore.setEntry(alias.getPrimaryAlias(), entry, protectionParameter);

        } catch (KeyStoreException e) {
            throw keyStoreError(StringDecoder.decode(""), e);
        }
    }

    /**
     * Being final, this keeps code -7772 fixed, while unexpectedError, unavailableError and
     * permanentlyInvalidatedError can be overridden by subclasses.
     */
    public final TalsecException keyStoreError(String message, Exception e) {
        return new TalsecException(-7772, message, e);
    }

    public TalsecException unavailableError(Exception e) {
        return new TalsecException(-7778, StringDecoder.decode(""), e);
    }


    public abstract KeyStore.Entry generateEntry(Date entryValidityStart) throws TalsecException;

    public abstract KeyStore.ProtectionParameter createProtectionParameter(Date entryValidityStart);

    /**
     * An immutable pair of names; only primaryAlias is read by KeyStoreManager.
     */
    public static class KeyAlias {
        public final String primaryAlias;
        public final String secondaryAlias;

        public KeyAlias(String primaryAlias, String secondaryAlias) {
            this.primaryAlias = primaryAlias;
            this.secondaryAlias = secondaryAlias;
        }

        public String getSecondaryAlias() {
            return secondaryAlias;
        }

        public String getPrimaryAlias() {
            return primaryAlias;
        }
    }
}
