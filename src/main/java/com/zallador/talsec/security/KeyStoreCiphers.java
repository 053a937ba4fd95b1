/*
 * Loads a KeyStore and builds KeyOperations for a master key alias. All three factories wrap the
 * same SecretKeyHandler.SecretKeyParams from buildParameterSpec and differ only in the wrapper
 * class. createDefaultCipher picks SecurityLevelCheck or KeyAliasCheck by API level. Key store
 * failures are raised as TalsecException with code -7772.
 */
package com.zallador.talsec.security;

import android.os.Build;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * Class used for creation of KeyStore ciphers.
 */
public class KeyStoreCiphers {
    public static final String DEFAULT_ALIAS = StringDecoder.decode("");
    public static final String SECONDARY_ALIAS = StringDecoder.decode(StringDecoder.unpack(""));
    /**
     * Key size passed to every parameter spec built here.
     */
    public static final int KEY_SIZE = 16;

    /**
     * Creates the key operations for the default alias; API level 31 and newer
     * use a separate implementation.
     * @throws TalsecException if the key store cannot be loaded.
     */
    public static KeyOperations createDefaultCipher() throws TalsecException {
        final KeyStore keyStore = loadKeyStore();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return createModernCipher(StringDecoder.decode(""), keyStore);
        } else {
            return createLegacyCipher(StringDecoder.decode(""), keyStore);
        }
    }

    /**
     * load(null) initialises the store without an input stream. Each of the four checked
     * exceptions is wrapped with the same code, -7772, and keeps the original as its cause, so
     * callers cannot tell them apart by code.
     */
    public static KeyStore loadKeyStore() throws TalsecException {
        try {
            final KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode(""));
            keyStore.load(null);
            return keyStore;
        } catch (KeyStoreException ex) {
            throw new TalsecException(-7772, StringDecoder.decode(""), ex);
        } catch (IOException ex) {
            throw new TalsecException(-7772, StringDecoder.decode(""), ex);
        } catch (CertificateException ex) {
            throw new TalsecException(-7772, StringDecoder.decode(""), ex);
        } catch (NoSuchAlgorithmException ex) {
            throw new TalsecException(-7772, StringDecoder.decode(""), ex);
        }

    }

    public static KeyOperations createLegacyCipher(
    String masterKeyAlias, KeyStore keyStore) {
    return new KeyAliasCheck(buildParameterSpec(masterKeyAlias), keyStore);
    }

    public static KeyOperations createModernCipher(
    String masterKeyAlias, KeyStore keyStore) {
    return new SecurityLevelCheck(buildParameterSpec(masterKeyAlias), keyStore);
    }

    /**
     * Returns the bare SecretKeyHandler; createDefaultCipher never picks this one.
     */
    public static KeyOperations createAesCipher(
    String masterKeyAlias, KeyStore keyStore) {
    return new SecretKeyHandler(buildParameterSpec(masterKeyAlias), keyStore);
    }

    /**
     * Every field except the alias is fixed: KEY_SIZE, the constant 1 and three decoded strings.
     * Specs for the same alias therefore differ only in which wrapper receives them.
     */
    public static SecretKeyHandler.SecretKeyParams buildParameterSpec(String masterKeyAlias) {
        return new SecretKeyHandler.SecretKeyParams(masterKeyAlias, KEY_SIZE,
                StringDecoder.decode(""),
                1,
                StringDecoder.decode(StringDecoder.unpack("")),
                StringDecoder.decode(StringDecoder.unpack("")));
    }
}
