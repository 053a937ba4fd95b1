/*
 * Builds the fixed list of checks that StartupRunnable iterates, plus a touch input monitor. All
 * the checks report through one BroadcastResultSender made from the config source's result codes.
 */
package com.zallador.talsec.security;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * The checks SecurityEngine runs, all reporting through one BroadcastResultSender, and the
 * monitor for input events.
 */
public class SecurityCheckSet {
    public final List<ThreatCheck> checks;
    public final TouchEventMonitor inputMonitor;

    public SecurityCheckSet(Context context, EventSink eventSink, SecurityCore core,
                            DetectionReport detectionReport, ConfigSource configSource) {
        // One reporter instance is shared, so every check in the list sends its results through
        // the same sender.
        ResultReporter reporter = new BroadcastResultSender(context, configSource.getResultCodes());
        SecurityConfig config = detectionReport.getConfig();
        // Arrays.asList gives a fixed-size list, and its order is the order StartupRunnable runs
        // the checks in.
        checks = Arrays.asList(
                new RuntimeStateCheck(context, eventSink, reporter),
                new KeyValidityCheck(DeviceStatus.getInstance(context), eventSink, reporter),
                new DebuggerCheck(core, eventSink, reporter),
                new RootDetector(core, eventSink, reporter),
                new EmulatorDetector(core, eventSink, reporter),
                new PackageSignatureCheck(core, eventSink, reporter, config, configSource),
                new InstallerCheck(core, eventSink, reporter, config),
                new ReflectiveCheck(core, reporter),
                new KeyStoreCheck(core, reporter, context, DeviceIdentifier.Companion.getInstance(context)));
        inputMonitor = new TouchEventMonitor(core, context);
    }

    public Iterable<ThreatCheck> getChecks() {
        return checks;
    }
}
