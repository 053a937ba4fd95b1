package com.zallador.talsec.security;

/**
 * Base of the device-binding check (KeyStoreCheck): reports like AbstractDetectionCheck, under
 * its own kind.
 */
public abstract class ReportingCheck extends AbstractDetectionCheck {

    public ReportingCheck(SecurityCore securityCore, ResultReporter reporter) {
        super(securityCore, reporter);
    }

    @Override
    public ThreatKind kind() {
        return ThreatKind.DEVICE_BINDING;
    }
}
