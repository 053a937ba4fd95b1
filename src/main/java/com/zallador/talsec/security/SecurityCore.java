/*
 * Builds JSON reports from the detection report, the device collector and the config state, and
 * passes them to ReportEncryptor when reporting is enabled. runAnalysis and collectAllowedApps
 * each build one report and call reportEvent, and analyzeAsync does the same on a new thread. The
 * config settings used by reportEvent are read once in the constructor, while isStateEnabled asks
 * state afresh on each call.
 */
package com.zallador.talsec.security;

import android.content.Context;

import java.util.List;
import java.util.Set;

import org.json.JSONException;

public final class SecurityCore {

    public final DetectionReport nativeContext;
    public final String packageName;
    public final ConfigSource state;
    public final ConfigSource.ConfigSettings stateMonitor;
    public final DeviceInfoCollector config;

    public SecurityCore(DetectionReport nativeContext, DeviceInfoCollector config, String packageName,
                        ConfigSource state) {
        this.nativeContext = nativeContext;
        this.packageName = packageName;
        this.config = config;
        this.state = state;
        this.stateMonitor = state.getConfigSettings();
    }

    public final void reportEvent(ExtendedReport data) {
        try {
            // A JSONException while serializing drops this report without any notice.
            String dataJson = data.toJson().toString();

            // Encryption happens only when the two decoded constants differ and reporting is
            // enabled at the time of the call.
            if (!StringDecoder.decode("").equals(StringDecoder.decode(StringDecoder.unwrap("")))) {
                if (stateMonitor.isReportingEnabled())
                    ReportEncryptor.encryptReport(dataJson, stateMonitor.getAppSecret(),
                            stateMonitor.getAppKey(), packageName);
            } else {
                StringDecoder.decode(StringDecoder.unwrap(""));
            }
        } catch (JSONException e) {
        }
    }

    public void runAnalysis(String event, List<JsonWritable> threatData, List<JsonWritable> actionData) {
        ThreatReport data = new ThreatReport(this.nativeContext, this.config, event, threatData,
                actionData, this.nativeContext.getCounters(), state.getStateValues(),
                hasPackageName());
        this.reportEvent(data);
    }

    public void analyzeAsync(String event, List<JsonWritable> threatData, List<JsonWritable> actionData) {
        // Each call starts its own thread; the lists are passed as they are and read there when
        // the report is built.
        new Thread(() -> runAnalysis(event, threatData, actionData)).start();
    }

    public final boolean hasPackageName() {
        return this.packageName != null;
    }

    public boolean isStateEnabled() {
        return state.getConfigSettings().isEnabled();
    }

    public static byte[] encryptPayload(String data, String appSecret, String language, String packageName) {
        return ReportEncryptor.encryptReport(data, appSecret, language, packageName);
    }

    public void collectAllowedApps(Context c) {
        Set<String> allowedApps = null;
        // Accessibility packages are gathered only when the config is enabled; otherwise null is
        // passed to the report.
        if (isStateEnabled()) {
            allowedApps = AccessibilityReport.getEnabledAccessibilityPackages(c);
        }

        AccessibilityReport data = new AccessibilityReport(this.nativeContext, this.config,
                this.nativeContext.getCounters(), allowedApps, this.state.getStateValues(),
                hasPackageName());
        this.reportEvent(data);
    }

    public CounterRegistry getState() {
        return this.nativeContext.getCounters();
    }
}
