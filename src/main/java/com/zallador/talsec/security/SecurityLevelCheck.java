/*
 * Narrows the alias check to keys whose reported security level falls in an accepted set, and
 * counts the key as valid when it exists.
 */
package com.zallador.talsec.security;

import java.security.KeyStore;

public class SecurityLevelCheck extends KeyAliasCheck {

    public SecurityLevelCheck(final SecretKeyParams alias, final KeyStore keyStore) {
        super(alias, keyStore);
    }

    /**
     * Accepts only the levels -1, 1 and 2. Any other value, such as 0, makes the key unusable.
     */
    @Override
    public boolean isUsable() throws TalsecException {
        int value = super.getKeyInfo().getSecurityLevel();
        return value == -1 || value == 1 || value == 2;
    }

    @Override
    public boolean isKeyValid() throws TalsecException {
        return checkKeyExists();
    }
}
