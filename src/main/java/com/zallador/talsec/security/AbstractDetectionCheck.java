/*
 * Base for checks that log each CheckResult, log the reporter's detection code when the result is
 * reportable, and send that code tagged with kind() when a threat is detected. Whether the check
 * runs by default also follows from that same detection code.
 */
package com.zallador.talsec.security;

public abstract class AbstractDetectionCheck extends CheckRunner {

    public static final String TAG_NAME = StringDecoder.decode(
            ""
    );
    public final ResultReporter reporter;

    public AbstractDetectionCheck(SecurityCore securityCore, ResultReporter reporter) {
        super(securityCore);
        this.reporter = reporter;
    }

    public void report(CheckResult result) {
        logResult(StringDecoder.decode(""), result);

        if (result.isReportable()) {
            logCode(StringDecoder.decode(
                    StringDecoder.unwrap("")
            ), reporter.getSettings().detectionCode());
        }
        // This test is separate from the one above, so a result that is both reportable and
        // detected is logged and then sent.
        if (result.isDetected()) {
            reporter.sendResult(reporter.getSettings().detectionCode(), StringDecoder.decode(
                    StringDecoder.unwrap("")
            ), kind());
        }
    }

    // The kind its results are reported under
    public ThreatKind kind() {
        return ThreatKind.OBFUSCATION_ISSUES;
    }

    @Override
    public boolean isEnabledByDefault() {
        // The reporter's detection code alone decides this default; a subclass changes it only by
        // overriding.
        return isDetectedCode(reporter.getSettings().detectionCode());
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
