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
    public final List<JsonWritable> primaryEntries = new ArrayList();
    public final List<JsonWritable> secondaryEntries = new ArrayList();
    public List<JsonWritable> lastEntries = null;

    public interface Probe {
        CheckResult run();
    }

    public CheckRunner(SecurityCore securityState) {
        this.core = securityState;
        this.counters = securityState.getState();
    }

    public void addListEntry(String str, List<String> list) {
        if (DebugLog.isLoggable("", StringDecoder.decode(""))) {
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            list.toString();
        }
        this.primaryEntries.add(new ListEntry(str, list));
    }

    public void addExtraPair(String str, String str2) {
        if (DebugLog.isLoggable("", StringDecoder.decode(""))) {
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
        }
        this.secondaryEntries.add(new JsonKeyValue(str, str2));
    }

    public void addPair(String str, String str2) {
        if (DebugLog.isLoggable("", StringDecoder.decode(""))) {
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
        }
        this.primaryEntries.add(new JsonKeyValue(str, str2));
    }

    public void publish(String str) {
        if (!this.primaryEntries.isEmpty() || !this.secondaryEntries.isEmpty()) {
            ArrayList arrayList = new ArrayList(this.primaryEntries.size());
            arrayList.addAll(this.primaryEntries);
            ArrayList arrayList2 = new ArrayList(this.secondaryEntries.size());
            arrayList2.addAll(this.secondaryEntries);
            core.analyzeAsync(str, arrayList, arrayList2);
            this.primaryEntries.clear();
            this.secondaryEntries.clear();
        }
    }

    public final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void addJson(String str, JSONObject jSONObject) {
        if (DebugLog.isLoggable("", StringDecoder.decode(""))) {
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            jSONObject.toString();
        }
        this.primaryEntries.add(new ToggleHolder(str, jSONObject));
    }

    // Level 0 on the main thread is handed off asynchronously, everything else runs directly
    public void emit(String str, Integer num) {
        if (num == null || num.intValue() != 0 || !isMainThread()) {
            dispatch(str);
        } else {
            publish(str);
        }
    }

    public void addCertificate(String str, X509Certificate x509Certificate) {
        if (DebugLog.isLoggable("", StringDecoder.decode(""))) {
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            StringDecoder.xorDecode(StringDecoder.hexToBytes(""));
            x509Certificate.toString();
        }
        this.primaryEntries.add(new CertificateReport(str, x509Certificate));
    }

    public final void dispatch(String str) {
        if (!this.primaryEntries.isEmpty() || !this.secondaryEntries.isEmpty()) {
            core.runAnalysis(str, this.primaryEntries, this.secondaryEntries);
            this.primaryEntries.clear();
            this.secondaryEntries.clear();
        }
    }

    public void reportIfChanged(String str, Integer num) {
        ArrayList arrayList = new ArrayList(this.primaryEntries.size() + this.secondaryEntries.size());
        arrayList.addAll(this.primaryEntries);
        arrayList.addAll(this.secondaryEntries);
        List<JsonWritable> list = this.lastEntries;
        if (list == null) {
            this.lastEntries = arrayList;
            emit(str, num);
            return;
        }
        if (list.size() != arrayList.size() || !this.lastEntries.containsAll(arrayList)) {
            this.lastEntries = arrayList;
            emit(str, num);
            return;
        }
        this.primaryEntries.clear();
        this.secondaryEntries.clear();
    }

    public boolean isAboveThreshold(Integer num) {
        return num != null && num.intValue() > 2;
    }

    public void note(String str, String str2) {
    }

    public void addCheckResult(String str, CheckResult checkResult) {
        record(str, !checkResult.hasFailure() ? CheckRecord.Status.PASSED : CheckRecord.Status.FAILED, checkResult.getElapsed());
    }

    public final void record(String str, CheckRecord.Status status, Long l) {
        counters.recordEntry(str, status, l);
    }

    public CheckResult runCheck(Probe probe) {
        long startMs = System.nanoTime() / 1000000;
        CheckResult result = probe.run();
        result.setElapsed((System.nanoTime() / 1000000) - startMs);
        return result;
    }

    // The names the subclasses call the helpers above by
    public interface Task extends Probe {
    }

    public CheckResult evaluate(Probe probe) { return runCheck(probe); }

    public CheckResult checkWith(Probe probe) { return runCheck(probe); }

    public CheckResult runTask(Task task) { return runCheck(task); }

    public void logResult(String str, CheckResult checkResult) { addCheckResult(str, checkResult); }

    public void reportResult(String str, CheckResult checkResult) { addCheckResult(str, checkResult); }

    public void logCode(String str, Integer num) { emit(str, num); }

    public void sendValue(String str, Integer num) { emit(str, num); }

    public void logCodeAlt(String str, Integer num) { reportIfChanged(str, num); }

    public void logEntry(String str, String str2) { addPair(str, str2); }

    public void putDetail(String str, String str2) { addPair(str, str2); }

    public void addFinding(String str, String str2) { addPair(str, str2); }

    public void notifyFlags(String str, String str2) { addPair(str, str2); }

    public void addWarning(String str, String str2) { addExtraPair(str, str2); }

    public void putJsonDetail(String str, JSONObject jSONObject) { addJson(str, jSONObject); }

    public void logCertificate(String str, X509Certificate x509Certificate) { addCertificate(str, x509Certificate); }

    public void reportPackages(String str, List<String> list) { addListEntry(str, list); }

    public boolean isDetectedCode(Integer num) { return isAboveThreshold(num); }

    public boolean isStarted(Integer num) { return isAboveThreshold(num); }
}
