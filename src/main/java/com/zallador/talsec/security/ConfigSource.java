package com.zallador.talsec.security;

import com.zallador.talsec_security.security.api.TalsecConfig;

/**
 * The configuration the checks read, built from the app's TalsecConfig.
 */
public class ConfigSource {

    /** The app's expectations: certificate hashes, package names, accepted installers. */
    public interface Source {
        String[] getCertificateHashes();

        String[] getPackageNames();

        String[] getSupportedInstallers();
    }

    /**
     * Level of each kind of check: null or 1 notifies the listener, 0 keeps quiet, above 2 runs at
     * start-up (CheckRunner.isAboveThreshold), 2 or 3 adds RootDetector's command check.
     * No level is configured, so every result notifies the listener.
     */
    public interface ResultCodes {
        default Integer detectionCode() { return null; }
        default Integer reportingCode() { return null; }
        default Integer propertyCode() { return null; }
        default Integer threatCode() { return null; }
        default Integer activeCode() { return null; }
        default Integer inactiveCode() { return null; }
        default Integer flagDisabledCode() { return null; }
        default Integer getValue() { return null; }
        default Integer getCheckLevel() { return null; }
        default Integer getBaseDetectorLevel() { return null; }
        default Integer getFlagReportingLevel() { return null; }
        default Integer getSettingCheckLevel() { return null; }
        default Integer getThresholdCheckLevel() { return null; }
    }

    /** Reporting is off: no endpoint, secret or key is configured. */
    public static class ConfigSettings {
        public final boolean enabled;

        public ConfigSettings(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isReportingEnabled() {
            return false;
        }

        public String getAppSecret() {
            return null;
        }

        public String getAppKey() {
            return null;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public final TalsecConfig config;
    public final ConfigSettings settings;
    public final ResultCodes resultCodes = new ResultCodes() {
    };

    public ConfigSource(TalsecConfig config) {
        this.config = config;
        this.settings = new ConfigSettings(config.enabled);
    }

    public ConfigSettings getConfigSettings() {
        return settings;
    }

    public ResultCodes getResultCodes() {
        return resultCodes;
    }

    public String getStateValues() {
        return config.watcherMail;
    }

    /** A signature stored from an earlier run: none is kept. */
    public String getStoredSignature() {
        return null;
    }
}
