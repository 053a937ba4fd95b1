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
            return new CheckResult(checkLabelResult, checkInstaller(context),
                    true);
        }));
    }

    public final boolean checkInstaller(Context context) {
        String installerStore = AppVerifier.getInstallerStore(context,
                config.getAliases());
        if (installerStore == null) {
            return true;
        }
        addPair(StringDecoder.decode(""), installerStore);
        return false;
    }

    public final boolean checkLabel() {
        return checkName(config.getLabel());
    }

    public final boolean matchesPrefix(String str, String str2) {
        return str.startsWith(str2);
    }

    public final boolean checkName(String lab) {
        if (lab == null) {
            lab = StringDecoder.decode("");
        }
        String firstPrefix = StringDecoder.decode("");
        String secondPrefix = StringDecoder.xorDecode(StringDecoder.hexToBytes(""));

        boolean startsWithFirst = matchesPrefix(lab, firstPrefix);
        boolean startsWithSecond = matchesPrefix(lab, secondPrefix);
        boolean startMatch = false;
        for (String alias : config.getAliases()) {
            if (matchesPrefix(lab, alias)) {
                startMatch = true;
            }
        }
        if (startsWithSecond || startsWithFirst || startMatch) {
            return true;
        }
        addPair(StringDecoder.xorDecode(StringDecoder.hexToBytes("")), lab);
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
