/*
 * Base holding two boolean flags in the EventSink, ACTIVE_FLAG and INACTIVE_FLAG. Each flag is
 * written by its own setter, and each setter also sends a result through the ResultReporter, but
 * only for one of its two values. Both setters return their argument, so a caller can store,
 * report and branch in one expression.
 */
package com.zallador.talsec.security;

public abstract class AbstractToggleCheck implements CheckPolicy {

    public static final String TAG_A = StringDecoder.decode(
            ""
    );
    public static final String TAG_B = StringDecoder.decode(
            StringDecoder.unwrap("")
    );
    public final EventSink settings;
    public final ResultReporter reporter;

    public AbstractToggleCheck(EventSink eventSink, ResultReporter reporter) {
        this.settings = eventSink;
        this.reporter = reporter;
    }

    public boolean setStartedFlag(boolean active) {
        saveActiveFlag(active);
        // Sent only for true, with the active code and HARDWARE_KEYSTORE_UNAVAILABLE.
        if (active) {
            reporter.sendResult(reporter.getSettings().activeCode(), StringDecoder.decode(
                    ""
            ), ThreatKind.HARDWARE_KEYSTORE_UNAVAILABLE);
        }
        return active;
    }

    public boolean setEnabledFlag(boolean inactive) {
        saveInactiveFlag(inactive);
        // Sent only for false, the opposite sense to setStartedFlag, with the inactive code and
        // UNLOCKED_DEVICE.
        if (!inactive) {
            reporter.sendResult(reporter.getSettings().inactiveCode(), StringDecoder.decode(
                    ""
            ), ThreatKind.UNLOCKED_DEVICE);
        }
        return inactive;
    }

    public final void saveActiveFlag(boolean active) {
        settings.setFlag(SettingsKeys.SettingKey.ACTIVE_FLAG, active);
    }

    public final void saveInactiveFlag(boolean inactive) {
        settings.setFlag(SettingsKeys.SettingKey.INACTIVE_FLAG, inactive);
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
