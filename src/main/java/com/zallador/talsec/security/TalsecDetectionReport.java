package com.zallador.talsec.security;

import android.content.Context;

import com.zallador.talsec_security.security.api.TalsecConfig;

/**
 * The {@link DetectionReport} that TalsecInstance builds.
 */
public final class TalsecDetectionReport extends DetectionReport {
    public TalsecDetectionReport(SecurityConfig config) {
        super(config);
    }

    /**
     * The report for the running app: its package name, the expectations, and the installer
     * that InstallerCheck judges.
     */
    public static TalsecDetectionReport create(TalsecInstallIdStore installIdStore, TalsecConfig config, Context context, ConfigSource.Source source) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return new TalsecDetectionReport(new SecurityConfig(context.getPackageName(), source, installer, null));
    }
}
