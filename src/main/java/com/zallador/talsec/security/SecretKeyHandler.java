package com.zallador.talsec.security;

import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProtection;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

/**
 * Key store manager for secret keys.
 */
public class SecretKeyHandler extends KeyStoreManager {

    public final SecretKeyParams params;
    public SecretKeyHandler(SecretKeyParams params, KeyStore keyStore) {
        super(params, keyStore);
        this.params = params;
    }

    /**
     * @throws TalsecException Thrown on any failure of inner workings with a possibly reason attached.
     */
    @Override
    public boolean isUsable() throws TalsecException {
        KeyInfo keyInfo = getKeyInfo();
        return keyInfo.isInsideSecureHardware();
    }

    /**
     * @see KeyProtection
     */
    @Override
    public KeyStore.ProtectionParameter createProtectionParameter(Date validityStart) {
        return new KeyProtection.Builder(params.getPurposes())
                .setBlockModes(params.getBlockMode())
                .setEncryptionPaddings(params.getPadding())
                .setUserAuthenticationRequired(false)
                .setUserAuthenticationValidityDurationSeconds(Integer.MAX_VALUE)
                .build();
    }

    @Override
    public Class<? extends KeyStore.Entry> getEntryClass() {
        return KeyStore.SecretKeyEntry.class;
    }

    public KeyInfo getKeyInfo() throws TalsecException {
        Key key = getKey();
        KeyInfo result = readKeyInfo((SecretKey) key);
        validateKeyInfo(key, result);
        return result;
    }

    @Override
    public Key keyFromEntry(KeyStore.Entry entry) {
        return ((KeyStore.SecretKeyEntry)entry).getSecretKey();
    }

    @Override
    public KeyStore.Entry generateEntry(Date validityStart) {
        byte[] value = new byte[params.getKeySize()];
        new SecureRandom().nextBytes(value);
        Key key = new SecretKeySpec(value, params.getSecondaryAlias());
        return new KeyStore.SecretKeyEntry((SecretKey) key);
    }

    public final KeyInfo readKeyInfo(SecretKey key) throws TalsecException {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance(key.getAlgorithm(), StringDecoder.decode(""));
            return (KeyInfo) factory.getKeySpec(key, KeyInfo.class);
        } catch (InvalidKeySpecException e) {
            throw super.unavailableError(e);
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw super.unexpectedError(e);
        }
    }

    @Override
    public void initCipher(Key key) throws
            NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException {
        Cipher.getInstance(StringDecoder.decode("")).init(Cipher.ENCRYPT_MODE, key);
    }

    public final void validateKeyInfo(Key key, KeyInfo info) throws TalsecException {
        int purpose = info.getPurposes();
        int size = info.getKeySize() / 8;
        String alias = key.getAlgorithm();

        if (purpose != params.getPurposes() ||
                size != params.getKeySize() ||
                !params.getSecondaryAlias().equals(alias)) {
            throw new TalsecException(-7779, null);
        }
    }

    /**
     * Value type used for parameters to the {@link SecretKeyHandler}.
     *
     * <p>
     * Note that this class inherits from {@link KeyAlias}, accounting the primary and secondary alias parameters.
     */
    public static class SecretKeyParams extends KeyAlias {
        public final int keySize;
        public final int purposes;
        public final String blockMode;
        public final String padding;
        /**
         * @param keySize size of the key in bytes
         * @param purposes combination of purpose flags encoded as an int
         * @param blockModes block mode encoded as a string
         * @param padding encryption padding encoded as a string
         */
        public SecretKeyParams(String primaryAlias, int keySize, String secondaryAlias, int purposes, String blockModes, String padding) {
            super(primaryAlias, secondaryAlias);
            if (keySize <= 0) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.keySize = keySize;
            this.purposes = purposes;
            this.blockMode = blockModes;
            this.padding = padding;
        }

        /**
         * @return block mode encoded as a string
         */
        public String getBlockMode() {
            return this.blockMode;
        }

        /**
         * @return key size in bytes
         */
        public int getKeySize() {
            return this.keySize;
        }

        /**
         * @return encryption padding encoded as a string
         */
        public String getPadding() {
            return this.padding;
        }

        /**
         * @return combination of purpose flags encoded as an int
         */
        public int getPurposes() {
            return this.purposes;
        }
    }
}
