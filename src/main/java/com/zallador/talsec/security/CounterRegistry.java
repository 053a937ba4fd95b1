/*
 * Keeps check outcomes in the order they were recorded, guarded by the instance lock, and exports
 * them as a list copy or a JSON array.
 */
package com.zallador.talsec.security;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The runs of the checks, in order, for the reports.
 */
public class CounterRegistry {
    public final List<CheckRecord> records = new ArrayList<>();

    public synchronized void recordEntry(String name, CheckRecord.Status status, Long elapsedMs) {
        records.add(new CheckRecord(name, status, elapsedMs));
    }

    public synchronized List<CheckRecord> getRecords() {
        // A snapshot: entries recorded after this call do not appear in it.
        return new ArrayList<>(records);
    }

    public synchronized JSONArray toJson() {
        JSONArray json = new JSONArray();
        for (CheckRecord record : records) {
            json.put(record.toJson());
        }
        return json;
    }
}
