/*
 * Base for hook checks reported under the threshold-check level, like SettingCheck but without an
 * EventSink or flag bit. report records pass or fail with timing, emits the collected entries on
 * failure, and sends a HOOK result when triggered. Because isDetected returns false,
 * SecurityEngine runs these checks only on its background threads.
 */
package com.zallador.talsec.security;

public abstract class ThresholdCheck extends CheckRunner {

    public static final String TAG = StringDecoder.decode("");
    public final ResultReporter reporter;

    public ThresholdCheck(SecurityCore securityState,
                          ResultReporter reporter) {
        super(securityState);
        this.reporter = reporter;
    }

    public void report(CheckResult checkResult) {
        addCheckResult(StringDecoder.decode(""), checkResult);
        if (checkResult.hasFailure()) {
            emit(StringDecoder.xorDecode(StringDecoder.hexToBytes("")), reporter.getSettings().getThresholdCheckLevel());
        }
        if (checkResult.isTriggered()) {
            reporter.sendResult(reporter.getSettings().getThresholdCheckLevel(),
                    StringDecoder.xorDecode(StringDecoder.hexToBytes("")), ThreatKind.HOOK);
        }
    }

    @Override
    public boolean isDetected() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
