/*
 * Detects changes by pairing a keystore private key with a copy of its public key kept in
 * PublicKeyStore, and by comparing current device information with a value stored the first time
 * it is seen. runCheck calls storedKeyChanged and then checkKeyStore, and folds both into one
 * CheckResult handed to the superclass report. checkKeyStore encrypts a random UUID with the
 * stored public key and decrypts it with the keystore entry; if either half is missing, it creates
 * a new pair. Keystore and cipher failures are swallowed and turned into results.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.util.UUID;

import javax.crypto.Cipher;

public class KeyStoreCheck extends ReportingCheck {

    public static final String ALIAS_PREFIX = StringDecoder.decode(
            ""
    );

    public static final String KEY_ALIAS = StringDecoder.decode(
            StringDecoder.unwrap("")
    );

    public static final String TRANSFORMATION = StringDecoder.decode(
            StringDecoder.unwrap("")
    );

    /**
     * Outcome of checkKeyStore: passed is true only when the round trip produced different text,
     * and reported is true only when a public key was stored but the keystore had no entry under
     * the alias.
     */
    public static class KeyCheckResult {

        public static boolean isPassed(KeyCheckResult result) {
            return result.passed;
        }

        public static boolean isReported(KeyCheckResult result) {
            return result.reported;
        }

        public final boolean passed;
        public final boolean reported;

        public KeyCheckResult(boolean passed, boolean reported) {
            this.passed = passed;
            this.reported = reported;
        }
    }

    /**
     * Holds the Base64 public key and the device-information baseline, backed by storage opened
     * from the Context at construction.
     */
    public final PublicKeyStore keyStorage;
    public final DeviceIdSource deviceInfoSource;

    public KeyStoreCheck(SecurityCore securityCore, ResultReporter reporter,
                         Context context, DeviceIdSource deviceInfoSource) {
        super(securityCore, reporter);
        this.keyStorage = new PublicKeyStore(context);
        this.deviceInfoSource = deviceInfoSource;
    }

    @Override
    public void execute(Context context) {
        runCheck(context);
    }

    public final KeyCheckResult checkKeyStore(Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode(""));
            // A KeyStore must be loaded before it can be queried; a null parameter loads it
            // without an input stream or password.
            keyStore.load(null);
            PublicKey publicKey = keyStorage.loadPublicKey();

            if (publicKey != null) {
                boolean containsAlias = keyStore.containsAlias(StringDecoder.decode(StringDecoder.unwrap("")));
                // The public key is saved but the private key is gone: the pair is rebuilt and the
                // result is marked reported, giving (false, true).
                if (!containsAlias) {
                    logEntry(StringDecoder.decode(StringDecoder.unwrap("")),
                            StringDecoder.decode(StringDecoder.unwrap("")));

                    createKeyPair(keyStore, context);
                    return new KeyCheckResult(false, true);
                }

                // An entry that is not a private key entry, or that cannot be read, yields null
                // and falls through to key creation below.
                KeyStore.PrivateKeyEntry privateKeyEntry = getPrivateKeyEntry(keyStore);
                if (privateKeyEntry != null) {

                    String randomUUIDString = UUID.randomUUID().toString();

                    boolean keyChanged = verifyRoundTrip(publicKey, privateKeyEntry, randomUUIDString);

                    // verifyRoundTrip returns false only when decryption gave different text, so
                    // only this branch gives (true, false); a match or a cipher exception gives
                    // (false, false).
                    if (!keyChanged) {
                        logEntry(StringDecoder.decode(StringDecoder.unwrap("")),
                                StringDecoder.decode(StringDecoder.unwrap("")));
                        return new KeyCheckResult(true, false);
                    }

                    return new KeyCheckResult(false, false);
                }
            }

            // Reached when no public key is stored or no private key entry can be read; a new pair
            // is made and the check gives (false, false).
            createKeyPair(keyStore, context);
            return new KeyCheckResult(false, false);
        } catch (Exception e) {
            // Any keystore failure here gives (false, false).
            return new KeyCheckResult(false, false);
        }
    }

    public void runCheck(Context context) {
        super.report(evaluate(() -> {
            // The CheckResult takes the negation of storedKeyChanged, then the negations of passed
            // and reported. For example, a rebuilt pair with unchanged device info gives
            // KeyCheckResult (false, true), so the CheckResult is (true, true, false).
            boolean deviceInformationChanged = !storedKeyChanged();
            KeyCheckResult result = checkKeyStore(context);

            return new CheckResult(deviceInformationChanged,
                    !KeyCheckResult.isPassed(result), !KeyCheckResult.isReported(result));
        }));
    }

    public final KeyStore.PrivateKeyEntry getPrivateKeyEntry(KeyStore keyStore) {
        try {
            // A null protection parameter reads the entry without a password.
            KeyStore.Entry entry = keyStore.getEntry(StringDecoder.decode(""), null);

            if (entry instanceof KeyStore.PrivateKeyEntry) {
                return (KeyStore.PrivateKeyEntry) entry;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public final void createKeyPair(KeyStore keyStore, Context context) {
        try {
            // Any old entry under the alias is deleted first, so afterwards the alias holds only
            // the newly generated pair.
            boolean containsAlias = keyStore.containsAlias(StringDecoder.decode(""));
            if (containsAlias) {
                keyStore.deleteEntry(StringDecoder.decode(StringDecoder.unwrap("")));
            }

            KeyPairGenerator keyGenerator = KeyPairGenerator.getInstance(
                    StringDecoder.decode(StringDecoder.unwrap("")), StringDecoder.decode(StringDecoder.unwrap("")));

            // The key is 2048 bits, usable for both encryption and decryption, with one padding,
            // and usable without user authentication.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(StringDecoder.decode(StringDecoder.unwrap("")),
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setKeySize(2048)
                    .setEncryptionPaddings(StringDecoder.decode(StringDecoder.unwrap("")))
                    .setUserAuthenticationRequired(false)
                    .build();

            keyGenerator.initialize(spec);

            KeyPair keyPair = keyGenerator.generateKeyPair();

            PublicKey publicKey = keyPair.getPublic();
            // The public key is only persisted once the private key is in the keystore
            containsAlias = keyStore.containsAlias(StringDecoder.decode(StringDecoder.unwrap("")));
            if (containsAlias) {
                keyStorage.storePublicKey(publicKey);
            }
        } catch (Exception e) {
        }
    }

    public final boolean storedKeyChanged() {
        String deviceInfo = deviceInfoSource.getRootedInfo();
        // While the hidden keys are blank the stored value is the install id (InstallIdStore): nothing to compare
        if (deviceInfo == null || PublicKeyStore.STORAGE_KEY.equals(InstallIdStore.ID_KEY)) {
            return false;
        }
        // For example, if A is saved and B is current, both are logged and true is returned. If
        // nothing is saved, B becomes the baseline and false is returned, so only later runs can
        // detect a change.
        if (keyStorage.hasStoredKey()) {
            String storedInfo = keyStorage.getStoredValue();
            if (!deviceInfo.equals(storedInfo)) {
                logEntry(StringDecoder.decode(""), StringDecoder.decode(StringDecoder.unwrap(""))
                        + storedInfo + StringDecoder.decode(StringDecoder.unwrap("")) + deviceInfo);
                return true;
            }
        } else {
            keyStorage.storeValue(deviceInfo);
        }
        return false;
    }

    // Encrypts the input with the stored public key and decrypts it with the keystore's private key;
    // an exception during the round trip counts as a match
    public final boolean verifyRoundTrip(PublicKey publicKey, KeyStore.PrivateKeyEntry entry, String input) {
        try {
            Cipher encryptionCipher = Cipher.getInstance(StringDecoder.decode(""));

            encryptionCipher.init(Cipher.ENCRYPT_MODE, publicKey);

            // The text is encoded and decoded as UTF-8, so the string comparison checks the same
            // characters.
            byte[] encrypted = encryptionCipher.doFinal(input.getBytes(StandardCharsets.UTF_8));

            Cipher decryptionCipher = Cipher.getInstance(StringDecoder.decode(StringDecoder.unwrap("")));

            decryptionCipher.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());

            byte[] decrypted = decryptionCipher.doFinal(encrypted);
            String rountTripString = new String(decrypted, StandardCharsets.UTF_8);

            boolean equal = input.equals(rountTripString);

            return equal;
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }
}
