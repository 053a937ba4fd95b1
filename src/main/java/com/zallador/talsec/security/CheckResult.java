package com.zallador.talsec.security;

public class CheckResult {
    public final boolean primary;
    public final boolean secondary;
    public final boolean tertiary;
    public Long elapsedMs = null;

    public CheckResult(boolean primary, boolean secondary, boolean tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public void setElapsed(long i) {
        this.elapsedMs = i;
    }

    // Which flags count depends on whether the decoded value contains the second decoded value
    public boolean isTriggered() {
        return StringDecoder.decode("").contains(StringDecoder.xorDecode(StringDecoder.hexToBytes("")))
                ? !primary || !secondary
                : !primary;
    }

    public boolean hasFailure() {
        return !primary || !secondary || !tertiary;
    }

    // The names the check base classes use (as in BaseDetector.report)
    public boolean isReportable() {
        return hasFailure();
    }

    public boolean isNotifyRequired() {
        return hasFailure();
    }

    public boolean isDetected() {
        return isTriggered();
    }

    public boolean isResultRequired() {
        return isTriggered();
    }

    public Long getElapsed() {
        return elapsedMs;
    }
}
