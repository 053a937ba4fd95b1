/*
 * Base for checks that record under PROPERTY_FLAG whether their result was detected, then log the
 * result and send the property code as a ROOT threat on detection. It is supported, and whether it
 * runs by default follows from the property code in the reporter's settings.
 */
package com.zallador.talsec.security;

public abstract class AbstractPropertyCheck extends CheckRunner {

    public static final String TAG_A = StringDecoder.decode(
            ""
    );
    public static final String TAG_B = StringDecoder.decode(
            StringDecoder.unwrap("")
    );

    public final ResultReporter reporter;
    public final EventSink settings;

    public AbstractPropertyCheck(SecurityCore securityCore, EventSink settings, ResultReporter reporter) {
        super(securityCore);
        this.settings = settings;
        this.reporter = reporter;
    }

    public void report(CheckResult result) {
        // The flag is written first, so it reflects this result even when nothing is logged or
        // sent afterwards.
        saveFlag(result.isDetected());
        logResult(StringDecoder.decode(""), result);

        // Reportable and detected are tested separately, so one result can be logged, sent, both
        // or neither.
        if (result.isReportable()) {
            logCode(StringDecoder.decode(
                    StringDecoder.unwrap("")
            ), reporter.getSettings().propertyCode());
        }
        if (result.isDetected()) {
            reporter.sendResult(reporter.getSettings().propertyCode(), StringDecoder.decode(
                    StringDecoder.unwrap("")
            ), ThreatKind.ROOT);
        }
    }

    public final void saveFlag(boolean result) {
        settings.setFlag(SettingsKeys.SettingKey.PROPERTY_FLAG, result);
    }

    @Override
    public boolean isEnabledByDefault() {
        return isDetectedCode(reporter.getSettings().propertyCode());
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
