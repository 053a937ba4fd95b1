/*
 * Base for checks whose result sets the BASE_DETECTOR flag bit and is reported as an emulator
 * threat. report stores the triggered state in the EventSink and records pass or fail with timing
 * in the shared counters. When any of the three outcomes failed it emits the collected entries,
 * and when the check is triggered it sends an EMULATOR result. Both steps use the base detector
 * level from the reporter's settings.
 */
package com.zallador.talsec.security;

public abstract class BaseDetector extends CheckRunner {

    public static final String TAG_PREFIX = StringDecoder.decode("");
    public static final String TAG_NAME = StringDecoder.xorDecode(
            StringDecoder.hexToBytes(""));
    public final EventSink eventSink;
    public final ResultReporter reporter;

    public BaseDetector(SecurityCore securityState,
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
            emit(StringDecoder.xorDecode(StringDecoder.hexToBytes("")), reporter.getSettings().getBaseDetectorLevel());
        }
        if (checkResult.isTriggered()) {
            reporter.sendResult(reporter.getSettings().getBaseDetectorLevel(),
                    StringDecoder.xorDecode(StringDecoder.hexToBytes("")), ThreatKind.EMULATOR);
        }
    }

    @Override
    public boolean isDetected() {
        // Detected only when the configured level is 3 or more, per isAboveThreshold.
        return isAboveThreshold(reporter.getSettings().getBaseDetectorLevel());
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public final void saveFlag(boolean z) {
        this.eventSink.setFlag(SecurityFlags.SettingKey.BASE_DETECTOR, z);
    }
}
