package com.zallador.talsec.security;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The common part of the reports: the app, the device, the runs of the checks and the
 * configured mail. Its JSON keys are hidden strings, like those of its parts.
 */
public class ExtendedReport {
    public final DetectionReport detectionReport;
    public final DeviceInfoCollector collector;
    public final CounterRegistry counters;
    public final String watcherMail;
    public final boolean showInfoTab;

    public ExtendedReport(DetectionReport detectionReport, DeviceInfoCollector collector,
                          CounterRegistry counters, String watcherMail, boolean showInfoTab) {
        this.detectionReport = detectionReport;
        this.collector = collector;
        this.counters = counters;
        this.watcherMail = watcherMail;
        this.showInfoTab = showInfoTab;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(""), new ThreatInfoJsonWriter().toJson(detectionReport));
        json.put(StringDecoder.decode(""), new DeviceInfoJsonMapper().toJson(collector));
        json.put(StringDecoder.decode(""), new DeviceBuildInfo().toJson());
        json.put(StringDecoder.decode(""), counters.toJson());
        json.put(StringDecoder.decode(""), watcherMail);
        json.put(StringDecoder.decode(""), showInfoTab);
        return json;
    }
}
