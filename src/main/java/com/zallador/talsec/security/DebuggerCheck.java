/*
 * Detects debugging of the running app and reports it through FlagReportingCheck.report. One timed
 * probe folds the manifest debuggable bit, an attached Java debugger and isHookingDetected into
 * the first CheckResult flag. A positive tracer PID from a status file goes into the second flag,
 * and the third is always true. Each positive signal also records a named finding that report
 * later emits.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DebuggerCheck extends FlagReportingCheck {

    public DebuggerCheck(SecurityCore securityState,
                         EventSink eventSink,
                         ResultReporter reporter) {
        super(securityState, eventSink, reporter);
    }

    @Override
    public void run(Context context) {
        evaluate(context);
    }

    public void evaluate(Context context) {
        super.report(runCheck(() -> {
            boolean isDebuggerConnected = isDebuggerConnected();
            // The non-short-circuit | runs every probe, so each positive one records its own
            // finding instead of stopping at the first.
            boolean isAppDebuggable = isAppDebuggable(context)
                    | isDebuggerConnected
                    | isHookingDetected();
            // Flags are passed negated, so true means passed. Example: a debuggable app with no
            // tracer gives (false, true, true), which both fails and triggers.
            return new CheckResult(!isAppDebuggable, !checkTracerPid(), true);
        }));
    }

    public final boolean isDebuggerConnected() {
        if (Debug.isDebuggerConnected()) {
            recordName(StringDecoder.decode(""));
            return true;
        }
        return false;
    }

    public final boolean isHookingDetected() {
        return false;
    }

    public final boolean isAppDebuggable(Context context) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            recordName(StringDecoder.decode(""));
            return true;
        }
        return false;
    }

    public final boolean checkTracerPid() {
        String tracerPidPrefix = StringDecoder.decode("");
        try {
            InputStream fis = new FileInputStream(StringDecoder.xorDecode(
                    StringDecoder.hexToBytes("")));
            BufferedReader br = new BufferedReader(new InputStreamReader(fis), 1000);
            while (true) {
                String readLine = br.readLine();
                if (readLine == null) {
                    // Reaching end of file without a matching line means not traced.
                    return false;
                }
                if (readLine.length() > tracerPidPrefix.length() && readLine.substring(0,
                        tracerPidPrefix.length()).equalsIgnoreCase(tracerPidPrefix)) {
                    // For the first matching line, the one character after the prefix is skipped
                    // and the rest is trimmed and parsed by Integer.decode. Example: a remainder
                    // of "\t0" gives 0 (not traced) and "\t4521" gives 4521 (traced).
                    if (Integer.decode(readLine.substring(tracerPidPrefix.length() + 1).trim()).intValue() > 0) {
                        recordName(StringDecoder.xorDecode(StringDecoder.hexToBytes("")));
                        return true;
                    }
                    // Only the first matching line is inspected.
                    return false;
                }
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable file or a value Integer.decode rejects, is
            // treated as not traced.
            return false;
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
