/*
 * Base for checks reported as debugger threats under the flag-reporting level. report stores in
 * the FLAG_REPORTING bit whether any of the result's three flags failed, and records pass or fail
 * with timing. It emits the collected entries on failure and sends a DEBUGGER result when
 * triggered. recordName adds a finding as a primary pair under the given name, to be emitted with
 * the rest.
 */
package com.zallador.talsec.security;

public abstract class FlagReportingCheck extends CheckRunner {

    public static final String TAG = StringDecoder.decode("");
    public final EventSink eventSink;
    public final ResultReporter reporter;

    public FlagReportingCheck(SecurityCore securityState,
                              EventSink eventSink,
                              ResultReporter reporter) {
        super(securityState);
        this.eventSink = eventSink;
        this.reporter = reporter;
    }

    public void report(CheckResult checkResult) {
        // Unlike BaseDetector and SettingCheck, the stored flag is hasFailure rather than
        // isTriggered.
        saveFlag(checkResult.hasFailure());
        addCheckResult(StringDecoder.decode(""), checkResult);
        if (checkResult.hasFailure()) {
            emit(StringDecoder.xorDecode(StringDecoder.hexToBytes("")), reporter.getSettings().getFlagReportingLevel());
        }
        if (checkResult.isTriggered()) {
            reporter.sendResult(reporter.getSettings().getFlagReportingLevel(), StringDecoder.xorDecode(StringDecoder.hexToBytes("")), ThreatKind.DEBUGGER);
        }
    }

    @Override
    public boolean isDetected() {
        return isAboveThreshold(reporter.getSettings().getFlagReportingLevel());
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public void recordName(String str) {
        super.addPair(str, StringDecoder.decode(""));
    }

    public final void saveFlag(boolean z) {
        this.eventSink.setFlag(SecurityFlags.SettingKey.FLAG_REPORTING, z);
    }
}
