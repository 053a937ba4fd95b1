/*
 * Base for checks reported as hook threats under the setting-check level, storing the triggered
 * state in the SETTING_CHECK bit. report records pass or fail with timing. On failure it goes
 * through reportIfChanged, so an unchanged set of findings is discarded instead of sent again. A
 * triggered result sends a HOOK result.
 */
package com.zallador.talsec.security;

public abstract class SettingCheck extends CheckRunner {

    public static final String TAG = StringDecoder.decode("");
    public final EventSink eventSink;
    public final ResultReporter reporter;

    public SettingCheck(SecurityCore securityState,
                        EventSink eventSink,
                        ResultReporter reporter) {
        super(securityState);
        this.eventSink = eventSink;
        this.reporter = reporter;
    }

    public void report(CheckResult checkResult) {
        saveFlag(checkResult.isTriggered());
        addCheckResult(StringDecoder.decode(""), checkResult);
        if (checkResult.hasFailure()) {
            reportIfChanged(StringDecoder.xorDecode(StringDecoder.hexToBytes("")), reporter.getSettings().getSettingCheckLevel());
        }
        if (checkResult.isTriggered()) {
            reporter.sendResult(reporter.getSettings().getSettingCheckLevel(), StringDecoder.xorDecode(StringDecoder.hexToBytes("")), ThreatKind.HOOK);
        }
    }

    @Override
    public boolean isDetected() {
        // Because this is false, SecurityEngine skips these checks in its synchronous pass and
        // runs them only on its background threads.
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public final void saveFlag(boolean z) {
        this.eventSink.setFlag(SecurityFlags.SettingKey.SETTING_CHECK, z);
    }
}
