/*
 * Shared machinery for security checks: subclasses collect findings as JSON-writable entries in
 * two lists, then hand them to SecurityCore for analysis. The add methods append to the primary
 * list, except addExtraPair, which uses the secondary list. emit chooses between dispatch and
 * publish, and reportIfChanged drops the emission when the current entries match the last emitted
 * snapshot. runCheck times a Probe and stores that time on its CheckResult, and addCheckResult
 * then records it in the counter registry. The lists are unsynchronized ArrayLists shared by every
 * call on the instance.
 */
package com.zallador.talsec.security;

import android.os.Looper;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class CheckRunner implements ThreatCheck {

    public static final String TAG = StringDecoder.decode("");
    public final SecurityCore core;
    public final CounterRegistry counters;
    /**
     * Filled by addPair, addJson, addCertificate and addListEntry; cleared after each dispatch or
     * publish, and by a reportIfChanged that finds nothing new.
     */
    public final List<JsonWritable> primaryEntries = new ArrayList();
    /**
     * Filled only by addExtraPair; passed to the core as the second list and cleared together with
     * the primary one.
     */
    public final List<JsonWritable> secondaryEntries = new ArrayList();
    /**
     * Primary-then-secondary snapshot from the last reportIfChanged that emitted; it is null until
     * the first such call, which therefore always emits.
     */
    public List<JsonWritable> lastEntries = null;

    public interface Probe {
        CheckResult run();
    }

    public CheckRunner(SecurityCore securityState) {
        this.core = securityState;
        this.counters = securityState.getState();
    }

    public void addListEntry(String key, List<String> list) {
        if (DebugLog.isLoggable("", StringDecoder.decode(""))) {
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            list.toString();
        }
        this.primaryEntries.add(new ListEntry(key, list));
    }

    public void addExtraPair(String key, String value) {
        if (DebugLog.isLoggable("", StringDecoder.decode(""))) {
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
        }
        this.secondaryEntries.add(new JsonKeyValue(key, value));
    }

    public void addPair(String key, String value) {
        if (DebugLog.isLoggable("", StringDecoder.decode(""))) {
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
        }
        this.primaryEntries.add(new JsonKeyValue(key, value));
    }

    public void publish(String event) {
        // Nothing is sent when both lists are empty.
        if (!this.primaryEntries.isEmpty() || !this.secondaryEntries.isEmpty()) {
            // Both lists are copied, so clearing them right afterwards does not empty what
            // analyzeAsync was given.
            ArrayList arrayList = new ArrayList(this.primaryEntries.size());
            arrayList.addAll(this.primaryEntries);
            ArrayList arrayList2 = new ArrayList(this.secondaryEntries.size());
            arrayList2.addAll(this.secondaryEntries);
            core.analyzeAsync(event, arrayList, arrayList2);
            this.primaryEntries.clear();
            this.secondaryEntries.clear();
        }
    }

    public final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void addJson(String key, JSONObject jSONObject) {
        if (DebugLog.isLoggable("", StringDecoder.decode(""))) {
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            jSONObject.toString();
        }
        this.primaryEntries.add(new ToggleHolder(key, jSONObject));
    }

    // Level 0 on the main thread is handed off asynchronously, everything else runs directly
    public void emit(String event, Integer level) {
        // Example: a null level, or level 2, goes to dispatch even on the main thread; level 0 off
        // the main thread also goes to dispatch.
        if (level == null || level.intValue() != 0 || !isMainThread()) {
            dispatch(event);
        } else {
            publish(event);
        }
    }

    public void addCertificate(String key, X509Certificate x509Certificate) {
        if (DebugLog.isLoggable("", StringDecoder.decode(""))) {
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            x509Certificate.toString();
        }
        this.primaryEntries.add(new CertificateReport(key, x509Certificate));
    }

    public final void dispatch(String event) {
        if (!this.primaryEntries.isEmpty() || !this.secondaryEntries.isEmpty()) {
            // Unlike publish, this passes the live lists and clears them afterwards, so any
            // reference runAnalysis keeps will see them empty once it returns.
            core.runAnalysis(event, this.primaryEntries, this.secondaryEntries);
            this.primaryEntries.clear();
            this.secondaryEntries.clear();
        }
    }

    public void reportIfChanged(String event, Integer level) {
        // The snapshot holds the primary entries followed by the secondary ones.
        ArrayList arrayList = new ArrayList(this.primaryEntries.size() + this.secondaryEntries.size());
        arrayList.addAll(this.primaryEntries);
        arrayList.addAll(this.secondaryEntries);
        List<JsonWritable> list = this.lastEntries;
        if (list == null) {
            this.lastEntries = arrayList;
            emit(event, level);
            return;
        }
        // Changed means a different size, or some current entry missing from the previous snapshot
        // by its equals. Only membership is tested, so reordered entries count as unchanged, and
        // so does a previous [a, b] against a current [a, a].
        if (list.size() != arrayList.size() || !this.lastEntries.containsAll(arrayList)) {
            this.lastEntries = arrayList;
            emit(event, level);
            return;
        }
        // Unchanged findings are discarded without emitting, so the same set is not sent twice in
        // a row.
        this.primaryEntries.clear();
        this.secondaryEntries.clear();
    }

    public boolean isAboveThreshold(Integer level) {
        // Levels 3 and up count; null, 0, 1 and 2 do not.
        return level != null && level.intValue() > 2;
    }

    public void note(String str, String str2) {
    }

    public void addCheckResult(String name, CheckResult checkResult) {
        // A false in any of the three CheckResult flags records FAILED, even when isTriggered
        // would be false.
        record(name, !checkResult.hasFailure() ? CheckRecord.Status.PASSED : CheckRecord.Status.FAILED, checkResult.getElapsed());
    }

    public final void record(String name, CheckRecord.Status status, Long elapsedMs) {
        counters.recordEntry(name, status, elapsedMs);
    }

    public CheckResult runCheck(Probe probe) {
        // Both ends are read from the monotonic System.nanoTime, so wall-clock changes do not skew
        // the result, and each end is truncated to milliseconds on its own. Example: a start of
        // 5,999,999 ns and an end of 6,000,001 ns give 5 and 6, so elapsed is 1 ms.
        long startMs = System.nanoTime() / 1000000;
        // If the probe throws, no time is recorded and the exception propagates to the caller.
        CheckResult result = probe.run();
        result.setElapsed((System.nanoTime() / 1000000) - startMs);
        return result;
    }

    // The names the subclasses call the helpers above by
    public interface Task extends Probe {
    }

    /**
     * These aliases forward unchanged to the helpers above.
     */
    public CheckResult evaluate(Probe probe) { return runCheck(probe); }

    public CheckResult checkWith(Probe probe) { return runCheck(probe); }

    public CheckResult runTask(Task task) { return runCheck(task); }

    public void logResult(String name, CheckResult checkResult) { addCheckResult(name, checkResult); }

    public void reportResult(String name, CheckResult checkResult) { addCheckResult(name, checkResult); }

    public void logCode(String event, Integer level) { emit(event, level); }

    public void sendValue(String event, Integer level) { emit(event, level); }

    public void logCodeAlt(String event, Integer level) { reportIfChanged(event, level); }

    public void logEntry(String key, String value) { addPair(key, value); }

    public void putDetail(String key, String value) { addPair(key, value); }

    public void addFinding(String key, String value) { addPair(key, value); }

    public void notifyFlags(String key, String value) { addPair(key, value); }

    public void addWarning(String key, String value) { addExtraPair(key, value); }

    public void putJsonDetail(String key, JSONObject jSONObject) { addJson(key, jSONObject); }

    public void logCertificate(String key, X509Certificate x509Certificate) { addCertificate(key, x509Certificate); }

    public void reportPackages(String key, List<String> list) { addListEntry(key, list); }

    public boolean isDetectedCode(Integer level) { return isAboveThreshold(level); }

    public boolean isStarted(Integer level) { return isAboveThreshold(level); }
}
