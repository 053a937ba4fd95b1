/*
 * Base for supported checks that log their CheckResult and log the threat code through logCodeAlt
 * when it is reportable. On detection they send that code as UNTRUSTED_INSTALLER. Whether the
 * check runs by default follows from the same threat code in the reporter's settings.
 */
package com.zallador.talsec.security;

public abstract class AbstractThreatCheck extends CheckRunner {

    public static final String TAG_PREFIX = StringDecoder.decode(
            ""
    );

    public static final String TAG_NAME = StringDecoder.decode(
            StringDecoder.unwrap("")
    );

    public final EventSink settings;
    public final ResultReporter reporter;

    public AbstractThreatCheck(SecurityCore securityCore,
                               EventSink settings,
                               ResultReporter reporter) {
        super(securityCore);
        this.settings = settings;
        this.reporter = reporter;
    }

    public void report(CheckResult result) {
        logResult(StringDecoder.decode(""), result);

        if (result.isReportable()) {
            logCodeAlt(StringDecoder.decode(
                    StringDecoder.unwrap("")
            ), reporter.getSettings().threatCode());
        }
        // Sending uses the same threat code that was logged above, so the logged and sent values
        // always agree.
        if (result.isDetected()) {
            reporter.sendResult(reporter.getSettings().threatCode(), StringDecoder.decode(
                    StringDecoder.unwrap("")
            ), ThreatKind.UNTRUSTED_INSTALLER);
        }
    }

    @Override
    public boolean isEnabledByDefault() {
        return isDetectedCode(reporter.getSettings().threatCode());
    }

    /**
     * report never writes THREAT_FLAG, so a subclass that needs the flag stored must call this
     * itself.
     */
    public void saveFlag(boolean result) {
        settings.setFlag(SettingsKeys.SettingKey.THREAT_FLAG, result);
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
