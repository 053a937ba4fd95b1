package com.zallador.talsec.security;

import android.content.Context;

import com.zallador.talsec_security.security.api.TalsecConfig;

/**
 * Obfuscated name of the {@link DetectionReport} that z1 builds.
 */
public final class y0 extends DetectionReport {
    public y0(SecurityConfig config) {
        super(config);
    }

    /**
     * The report for the running app: its package name, the expectations, and the installer
     * that InstallerCheck judges.
     */
    public static y0 a(d2 environment, TalsecConfig config, Context context, ConfigSource.Source source) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return new y0(new SecurityConfig(context.getPackageName(), source, installer, null));
    }
}
