package com.zallador.talsec.security;

import java.security.Key;

public interface KeyOperations {
    /**
     * Deletes crypto key from the secure storage.
     */
    void deleteKey() throws TalsecException;

    /**
     * Creates crypto key in the secure storage.
     */
    void createKey() throws TalsecException;

    /**
     * @return <code>true</code> if the crypto key entry is present,
     * otherwise <code>false</code>.
     */
    boolean isKeyValid() throws TalsecException;

    /**
     * Returns the stored key.
     */
    Key getKey() throws TalsecException;

    boolean isUsable() throws TalsecException;
}
