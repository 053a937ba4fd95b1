/*
 * Builds the security core and the set of checks, then starts the checks three ways during
 * construction. Checks whose isDetected is true run at once on the calling thread. The rest run on
 * a new background thread, followed by collectAllowedApps. A single-thread scheduler runs a
 * StartupRunnable after a 180-second wait and again 180 seconds after each run ends. runAllChecks
 * reruns every check on a new thread, cancelPolling stops the scheduled task, and
 * dispatchInputEvent forwards input to the check set's input monitor.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.view.InputEvent;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SecurityEngine {

    public static final int INITIAL_DELAY_SECONDS = 180;
    public static final int PERIOD_SECONDS = 180;

    /**
     * Static, so a second engine replaces this handle, and cancelPolling then cancels only the
     * most recent schedule.
     */
    public static ScheduledFuture<?> pollFuture;
    public final SecurityCheckSet checks;
    public final SecurityCore core;
    public final Context context;

    public SecurityEngine(Context context,
                          EventSink eventSink,
                          String installId,
                          DetectionReport detectionReport,
                          ConfigSource configSource) {
        core = new SecurityCore(detectionReport,
                new DeviceInfoCollector(context),
                installId,
                configSource);
        checks = new SecurityCheckSet(
                context,
                eventSink,
                core,
                detectionReport,
                configSource);
        this.context = context;
        // The synchronous checks go first, so they finish before scheduling and the background
        // thread begin.
        runDetectedChecks(context);
        schedulePeriodicCheck(context);
        runAsyncChecks(context);
    }


    public final void runAsyncChecks(Context context) {
        new Thread(() -> {
            for (ThreatCheck check : checks.getChecks()) {
                // The negated test mirrors runDetectedChecks, so each non-null check runs in
                // exactly one of the two passes, provided isDetected answers the same both times.
                if (!(check == null || check.isDetected())) {
                    check.run(context);
                }
            }
            core.collectAllowedApps(context);
        }).start();
    }


    public final void runDetectedChecks(Context context) {
        for (ThreatCheck check : checks.getChecks()) {
            if (check != null && check.isDetected()) {
                check.run(context);
            }
        }
    }


    public final Runnable createStartupRunnable(Context context) {
        return new StartupRunnable(checks, context);
    }

    public final void schedulePeriodicCheck(Context context) {
        // With a fixed delay the period counts from the end of each run, so a slow run postpones
        // the next one instead of overlapping it.
        pollFuture = Executors.newScheduledThreadPool(1)
                .scheduleWithFixedDelay(createStartupRunnable(context),
                        INITIAL_DELAY_SECONDS, PERIOD_SECONDS,
                        TimeUnit.SECONDS);
    }


    public void runAllChecks() {
        new Thread(() -> {
            for (ThreatCheck check : checks.getChecks()) {
                if (check != null) {
                    check.run(context);
                }
            }
        }).start();
    }

    public void cancelPolling() {
        Future<?> future = pollFuture;
        if (future != null) {
            future.cancel(true);
        }
    }

    public boolean dispatchInputEvent(InputEvent inputEvent) {
        SecurityCheckSet checkSet = this.checks;
        return checkSet.inputMonitor.handleInputEvent(inputEvent);
    }
}
