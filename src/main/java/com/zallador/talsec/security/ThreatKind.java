package com.zallador.talsec.security;

/**
 * The kind of a check's result. Each check base class passes its own kind with the result
 * (ResultReporter.sendResult), BroadcastResultSender puts it on the intent under EXTRA, and
 * ThreatListener calls the callback of that kind: the descriptions cannot tell them apart.
 */
public enum ThreatKind {
    ROOT,
    DEBUGGER,
    EMULATOR,
    TAMPER,
    UNTRUSTED_INSTALLER,
    HOOK,
    DEVICE_BINDING,
    OBFUSCATION_ISSUES,
    UNLOCKED_DEVICE,
    HARDWARE_KEYSTORE_UNAVAILABLE;

    public static final String EXTRA = ThreatKind.class.getName();
}
