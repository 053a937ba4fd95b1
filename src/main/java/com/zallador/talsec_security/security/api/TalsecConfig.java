package com.zallador.talsec_security.security.api;

import com.zallador.talsec.security.ConfigSource;

/**
 * What the app expects of itself: its package name, the Base64 SHA-256 hashes of its signing
 * certificates and the installers it accepts besides the stores the library knows.
 */
public class TalsecConfig implements ConfigSource.Source {
    public final String expectedPackageName;
    public final String[] expectedSigningCertificateHashes;
    // Handed to the reports as their "watcherMail" (ThreatReport)
    public final String watcherMail;
    public final String[] supportedInstallers;
    // The fifth argument (true in the app); its role is not visible in the tree: taken as ConfigSettings.isEnabled
    public final boolean enabled;

    public TalsecConfig(String expectedPackageName, String[] expectedSigningCertificateHashes,
                        String watcherMail, String[] supportedInstallers, boolean enabled) {
        this.expectedPackageName = expectedPackageName;
        this.expectedSigningCertificateHashes = expectedSigningCertificateHashes;
        this.watcherMail = watcherMail;
        this.supportedInstallers = supportedInstallers;
        this.enabled = enabled;
    }

    @Override
    public String[] getCertificateHashes() {
        return expectedSigningCertificateHashes;
    }

    @Override
    public String[] getPackageNames() {
        return new String[]{expectedPackageName};
    }

    @Override
    public String[] getSupportedInstallers() {
        return supportedInstallers;
    }
}
