/*
 * Holds the app's package name, installer and description, plus the certificate hashes, package
 * names and supported installers read once from a ConfigSource.Source when it is built.
 */
package com.zallador.talsec.security;

public class SecurityConfig {
    public final String packageName;
    public final String[] certificateHashes;
    public final String installerPackageName;
    public final String[] packageNames;
    public final String[] supportedInstallers;
    public final String description;
    public final String primaryPackageName;

    public SecurityConfig(String packageName, ConfigSource.Source source, String installerPackageName, String description) {
        this.packageName = packageName;
        this.certificateHashes = source.getCertificateHashes();
        this.installerPackageName = installerPackageName;
        this.packageNames = source.getPackageNames();
        // A null installer list becomes an empty array, so callers can iterate without a null
        // check; the other two arrays are kept exactly as returned.
        this.supportedInstallers = source.getSupportedInstallers() == null ? new String[0] : source.getSupportedInstallers();
        this.description = description;
        // Requires source.getPackageNames() to be non-null. The first entry becomes the primary
        // name, and an empty array gives null.
        this.primaryPackageName = packageNames.length > 0 ? packageNames[0] : null;
    }

    /**
     * The getters return the stored arrays themselves, so a change made through one is seen by
     * every holder of this config.
     */
    public String[] getCertificateHashes() {
        return this.certificateHashes;
    }

    public String[] getPackageNames() {
        return this.packageNames;
    }

    public String[] getSupportedInstallers() {
        return this.supportedInstallers;
    }

    public String getDescription() {
        return this.description;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getPrimaryPackageName() {
        return this.primaryPackageName;
    }

    public String getInstallerPackageName() {
        return this.installerPackageName;
    }
}
