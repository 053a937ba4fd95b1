/*
 * Checks how the app was installed and passes the outcome to the parent's report. One timed probe
 * decides whether the configured installer package name is acceptable and saves that value as a
 * flag. It also decides whether AppVerifier found no installer store, and each rejection adds a
 * named pair that report can emit.
 */
package com.zallador.talsec.security;

import android.content.Context;

public class InstallerCheck extends AbstractThreatCheck {

    public static final String NAME = StringDecoder.decode("");
    public static final String DESCRIPTION = StringDecoder.xorDecode(
            StringDecoder.hexToBytes(""));
    public final SecurityConfig config;

    public InstallerCheck(SecurityCore securityState,
                          EventSink eventSink,
                          ResultReporter reporter,
                          SecurityConfig config) {
        super(securityState, eventSink, reporter);
        this.config = config;
    }

    @Override
    public void run(Context context) {
        evaluate(context);
    }

    public void evaluate(Context context) {
        super.report(runCheck(() -> {
            boolean checkLabelResult = checkLabel();
            saveFlag(checkLabelResult);
            // The second flag is true only when getInstallerStore returned null, so any store name
            // it returns counts as a failure and is added as a finding.
            return new CheckResult(checkLabelResult, checkInstaller(context),
                    true);
        }));
    }

    public final boolean checkInstaller(Context context) {
        String installerStore = AppVerifier.getInstallerStore(context,
                config.getSupportedInstallers());
        if (installerStore == null) {
            return true;
        }
        addPair(StringDecoder.decode(""), installerStore);
        return false;
    }

    public final boolean checkLabel() {
        return checkName(config.getInstallerPackageName());
    }

    public final boolean matchesPrefix(String str, String str2) {
        return str.startsWith(str2);
    }

    public final boolean checkName(String installer) {
        if (installer == null) {
            // A null name is replaced before the prefix tests, so startsWith never receives null.
            installer = StringDecoder.decode("");
        }
        String firstPrefix = StringDecoder.decode("");
        String secondPrefix = StringDecoder.xorDecode(StringDecoder.hexToBytes(""));

        boolean startsWithFirst = matchesPrefix(installer, firstPrefix);
        boolean startsWithSecond = matchesPrefix(installer, secondPrefix);
        boolean startMatch = false;
        // Matching is by prefix, so a supported entry also accepts longer names that begin with
        // it; for example, an entry "com.example" accepts "com.example.store".
        for (String supportedInstaller : config.getSupportedInstallers()) {
            if (matchesPrefix(installer, supportedInstaller)) {
                startMatch = true;
            }
        }
        if (startsWithSecond || startsWithFirst || startMatch) {
            return true;
        }
        // Only a name matching none of the prefixes is recorded, and the check then fails.
        addPair(StringDecoder.xorDecode(StringDecoder.hexToBytes("")), installer);
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
