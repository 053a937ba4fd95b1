/*
 * Checks the installed app against SecurityConfig. Its signing certificates are hashed with
 * SHA-256, Base64-encoded and matched against the configured hashes, and its package name is
 * matched against the configured names. AppVerifier results, the stored signature and the
 * installer add further findings. checkSignatures runs all of these, writes two flags through the
 * inherited setters and returns a CheckResult: the first value covers signatures and package name,
 * the second covers installer, certificate and stored signature. runCheck passes that result to
 * performActions.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Pair;

import com.zallador.talsec_security.security.api.MemoryRewrite;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class PackageSignatureCheck extends ActionCheck {

    public final ConfigSource deviceState;
    public final SecurityConfig signatureConfig;

    public PackageSignatureCheck(SecurityCore core,
                                 EventSink settings,
                                 ResultReporter reporter,
                                 SecurityConfig signatureConfig,
                                 ConfigSource deviceState) {
        super(core, settings, reporter);
        this.signatureConfig = signatureConfig;
        this.deviceState = deviceState;
    }

    @Override
    public void execute(Context context) {
        runCheck(context);
    }

    public final PackageInfo getSigningPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // GET_SIGNATURES asks the package manager for the signatures of this app's own package.
        int flags = PackageManager.GET_SIGNATURES;
        return pm.getPackageInfo(packageName, flags);
    }

    public final boolean hasStoredSignature() {
        String signature = deviceState.getStoredSignature();
        if (signature != null) {
            logEntry(StringDecoder.decode(""), signature);
            return true;
        }
        return false;
    }

    public final Signature[] getSignatures(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = getSigningPackageInfo(context);
        return packageInfo.signatures;
    }

    public final boolean verifyInstalledSignatures(Context context) {
        Signature[] signatures = getInstalledSignatures(context);
        return checkSignatureArray(signatures);
    }

    public final boolean hasUnexpectedSigningCertificate(Context context) {
        Pair<String, X509Certificate> information = AppVerifier.getSigningCertificate(context, signatureConfig.getCertificateHashes());
        // A non-null pair from AppVerifier counts as a finding even when its message is null; only
        // the message is logged.
        if (information != null) {
            if (information.first != null) {
                logEntry(StringDecoder.decode(""), information.first);
            }
            return true;
        }
        return false;
    }

    public final boolean isDebuggable(Context context) {
        // The setting defaults to 0 when it is absent, so only an explicit value of 1 counts.
        return getDebugFlag(context) == 1;
    }

    public final boolean isUnexpectedPackageName(Context context) {
        String packageName = context.getPackageName();
        return isUnexpectedPackageName(context, packageName);
    }

    public final boolean isUnsupported(Context context) {
        return false;
    }

    public final boolean hasDisallowedInstaller(Context context) {
        String lastKnownInstaller = AppVerifier.getInstallerPackageName(context, signatureConfig.getPackageNames());
        // AppVerifier is given the configured package names; any installer name it returns is
        // logged and counts as a finding.
        if (lastKnownInstaller != null) {
            logEntry(StringDecoder.decode(""), lastKnownInstaller);
            return true;
        }
        return false;
    }

    private CheckResult checkSignatures(Context context) {
        // isUnsupported always returns false here, so setEnabledFlag is always given false.
        setEnabledFlag(isUnsupported(context));

        Signature[] signatures = getInstalledSignatures(context);
        boolean invalidSignature = checkSignatureArray(signatures);
        // The started flag records the signature outcome alone, before the package name is folded
        // in.
        setStartedFlag(invalidSignature);

        boolean invalidPackageName = isUnexpectedPackageName(context, context.getPackageName());
        // For example, one known signature (false) and an unconfigured name (true) give true, so
        // passed becomes false.
        invalidSignature |= invalidPackageName;

        // Each finding is computed in its own statement, so all three run and log even when an
        // earlier one is already true.
        boolean flagBasedValidation = hasDisallowedInstaller(context);
        flagBasedValidation |= hasUnexpectedSigningCertificate(context);

        boolean installerValidation = hasStoredSignature();
        flagBasedValidation |= installerValidation;

        boolean passed = !invalidSignature;
        boolean passedInstaller = !flagBasedValidation;

        // For example, when every check is clean the result is (true, true, true); the third value
        // is always true.
        return new CheckResult(passed, passedInstaller, true);
    }

    // Returns true (and logs) when the package name is not among the configured ones
    public final boolean isUnexpectedPackageName(Context context, String packageName) {
        // Matching is exact and case-sensitive, and an empty configured list makes every name
        // unexpected.
        for (String configuredPackageName : signatureConfig.getPackageNames()) {
            if (configuredPackageName.equals(packageName)) {
                return false;
            }
        }
        // The logged name is read from the Context again rather than from the argument; the two
        // are equal for both calls in this class.
        logEntry(StringDecoder.decode(""), context.getPackageName());
        return true;
    }

    public final boolean isSignatureValid(Signature signature) {
        try {
            // A hashing failure counts as an unknown signature, never as a match.
            return matchesKnownSignature(signature);
        } catch (HashException e) {
            return false;
        }
    }

    /**
     * Unlike getSignatures, a missing package yields an empty array here, which
     * checkSignatureArray then treats as a failure.
     */
    public final Signature[] getInstalledSignatures(Context context) {
        try {
            PackageInfo packageInfo = getSigningPackageInfo(context);
            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return new Signature[0];
        }
    }

    public final int getDebugFlag(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
                StringDecoder.decode(""), 0);
    }

    public final boolean matchesKnownSignature(Signature signature) throws HashException {
        String signatureBase64 = toSha256Base64(signature);
        String[] validSignatures = signatureConfig.getCertificateHashes();
        for (String validSign : validSignatures) {
            // The comparison ignores letter case between the configured and computed strings.
            if (validSign.equalsIgnoreCase(signatureBase64)) {
                return true;
            }
        }
        return false;
    }

    // Returns false only for a single known signature; otherwise logs every signature and returns true
    public final boolean checkSignatureArray(Signature[] signatures) {
        // There must be exactly one signature and it must match. For example, two signatures fail
        // even when both are known, and zero signatures fail with nothing logged.
        if (signatures.length == 1 && isSignatureValid(signatures[0])) {
            return false;
        } else {
            for (Signature sig : signatures) {
                // Errors are ignored per signature, so the remaining signatures are still logged.
                try {
                    logEntry(StringDecoder.decode(""), toSha256Base64(sig));
                    X509Certificate certificate = toX509Certificate(sig);
                    logCertificate(StringDecoder.decode(""), certificate);
                } catch (Exception ignored) {
                }
            }
            return true;
        }
    }

    public static X509Certificate toX509Certificate(Signature signature) throws CertificateException {
        byte[] signatureBytes = signature.toByteArray();
        InputStream certificateStream = new ByteArrayInputStream(signatureBytes);
        // The factory parses the raw signature bytes, which the cast below expects to be an X.509
        // certificate.
        CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecoder.decode(""));
        return (X509Certificate) certificateFactory
                .generateCertificate(certificateStream);
    }

    public final String toSha256Base64(Signature signature) throws HashException {
        byte[] data = sha256(signature.toByteArray());
        // NO_WRAP puts the encoding on one line with no trailing newline, so it can be compared as
        // a plain string.
        String encoded = Base64.encodeToString(data, Base64.NO_WRAP);
        // The digest is passed to MemoryRewrite only after it has been encoded, so the returned
        // string comes from the unaltered digest.
        MemoryRewrite.rewriteWithRandomness(data);
        return encoded;
    }

    public static byte[] sha256(byte[] data) throws HashException {
        try {
            // The algorithm's hidden name is blank; the configured hashes are SHA-256 (CertificateHasher)
            String algorithm = StringDecoder.decode("");
            MessageDigest md = MessageDigest.getInstance(algorithm.isEmpty() ? KeyProperties.DIGEST_SHA256 : algorithm);
            return md.digest(data);
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm is wrapped in a HashException with code -8884, which
            // isSignatureValid turns into a non-match.
            throw new HashException(-8884, StringDecoder.decode(""), e);
        }
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    public void runCheck(Context context) {
        performActions(evaluate(() -> checkSignatures(context)));
    }
}
