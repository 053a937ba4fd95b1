/*
 * Abstract check that reports a CheckResult through the inherited reportResult and then acts on
 * the result's two flags. The notify flag sends the reporter's current settings value via
 * sendValue, and the result flag passes that value to keyStore.sendResult as ThreatKind.TAMPER.
 * isSupported applies isStarted to that same settings value, and both flag setters write into the
 * EventSink held in settings.
 */
package com.zallador.talsec.security;

public abstract class ActionCheck extends CheckRunner {
    public static final String tagName = StringDecoder.decode("");
    public static final String fallbackTag = StringDecoder.decode(StringDecoder.encode(""));

    public final EventSink settings;
    public final ResultReporter keyStore;

    public ActionCheck(SecurityCore core, EventSink settings, ResultReporter keyStore) {
        super(core);
        this.settings = settings;
        this.keyStore = keyStore;
    }

    /**
     * Reports the result and forwards it where the result asks for it.
     *
     * @param result the result to report
     */
    public void performActions(CheckResult result) {
        reportResult(StringDecoder.decode(""), result);
        // The two flags are tested independently, so a single result can trigger both forwards,
        // either one, or neither.
        if (result.isNotifyRequired()) {
            sendValue(StringDecoder.decode(StringDecoder.encode("")), keyStore.getSettings().getValue());
        }
        if (result.isResultRequired()) {
            keyStore.sendResult(keyStore.getSettings().getValue(),StringDecoder.decode(StringDecoder.encode("")), ThreatKind.TAMPER);
        }
    }

    public void setEnabledFlag(boolean enabled) {
        settings.setFlag(SettingsKeys.SettingKey.ENABLED,enabled);
    }

    @Override
    public boolean isSupported() {
        // The settings value is read again on each call, so support follows the reporter's current
        // value rather than one captured at construction.
        return isStarted(keyStore.getSettings().getValue());
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    public void setStartedFlag(boolean started) {
        settings.setFlag(SettingsKeys.SettingKey.STARTED,started);
    }
}
