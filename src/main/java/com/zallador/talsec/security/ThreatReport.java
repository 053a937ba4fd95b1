/*
 * Extends the inherited report JSON with one extra object holding the label and the written threat
 * and signal entries. toJson builds the parent's JSON first and then requires a non-null label and
 * at least one non-empty entry list. Without them it throws JSONException, so a report with
 * nothing to add cannot be serialised.
 */
package com.zallador.talsec.security;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThreatReport extends ExtendedReport {
    public static final String reportKeyE = StringDecoder.decode("");

    public static final String reportKeyF = StringDecoder.decode(StringDecoder.encode(""));

    public static final String reportKeyG = StringDecoder.decode(StringDecoder.encode(""));

    public static final String reportKeyH = StringDecoder.decode(StringDecoder.encode(""));

    public final String label;
    public final List<JsonWritable> threatEntries;
    public final List<JsonWritable> signalEntries;

    public ThreatReport(DetectionReport detectionReport, DeviceInfoCollector collector, String label, List<JsonWritable> threatEntries,
                 List<JsonWritable> signalEntries, CounterRegistry registry, String watcherMail,
                 boolean showInfoTab) {
        super(detectionReport, collector, registry, watcherMail, showInfoTab);
        this.label = label;
        this.threatEntries = threatEntries;
        this.signalEntries = signalEntries;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        // Example: a non-null label with an empty threat list and one signal entry passes; a null
        // label fails whatever the lists hold.
        if (label != null && ((threatEntries != null && !threatEntries.isEmpty()) || (signalEntries != null && !signalEntries.isEmpty()))) {
            json.put(StringDecoder.decode(""), buildEntriesJson());
        } else {
            throw new JSONException(StringDecoder.decode(""));
        }
        return json;
    }

    public final JSONObject buildEntriesJson() throws JSONException {
        JSONObject entriesJson = new JSONObject();
        // Each list gets its own object under its own key, and a null or empty list adds no key at
        // all.
        if (threatEntries != null && !threatEntries.isEmpty()) {
            JSONObject threatJSON = new JSONObject();
            for (JsonWritable entry : threatEntries) {
                // Every entry in a list writes into the same shared object, through the entry's
                // own writeTo.
                entry.writeTo(threatJSON);
            }
            entriesJson.put(StringDecoder.decode(""), threatJSON);
        }
        if (signalEntries != null && !signalEntries.isEmpty()) {
            JSONObject signalJSON = new JSONObject();
            for (JsonWritable entry : signalEntries) {
                entry.writeTo(signalJSON);
            }
            entriesJson.put(StringDecoder.decode(""), signalJSON);
        }
        // The label is put last; org.json removes the key when the value is null, so a direct call
        // with a null label leaves no label entry.
        entriesJson.put(StringDecoder.decode(""), label);
        return entriesJson;
    }


}
