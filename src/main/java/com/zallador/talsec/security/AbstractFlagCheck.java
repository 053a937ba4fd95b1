/*
 * Base for a check that stores a boolean outcome under FLAG_VALUE in the EventSink. When the
 * outcome is false, it also sends the flag-disabled code as HARDWARE_KEYSTORE_UNAVAILABLE. It is
 * neither supported nor enabled by default unless a subclass overrides that.
 */
package com.zallador.talsec.security;

public abstract class AbstractFlagCheck implements CheckPolicy {

    public static final String FLAG_NAME = StringDecoder.decode(
            ""
    );
    public final EventSink settings;
    public final ResultReporter reporter;

    public AbstractFlagCheck(EventSink eventSink, ResultReporter reporter) {
        this.settings = eventSink;
        this.reporter = reporter;
    }

    public void report(boolean result) {
        // The flag is stored for both true and false before any result is sent.
        saveFlag(result);
        if (!result) {
            reporter.sendResult(reporter.getSettings().flagDisabledCode(), StringDecoder.decode(
                    ""
            ), ThreatKind.HARDWARE_KEYSTORE_UNAVAILABLE);
        }
    }

    public final void saveFlag(boolean result) {
        settings.setFlag(SettingsKeys.SettingKey.FLAG_VALUE, result);
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }
}
