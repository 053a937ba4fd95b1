package com.zallador.talsec.security;

import org.json.JSONArray;

/**
 * One run of a check: its name, whether it passed, and how long it took.
 */
public class CheckRecord {
    public enum Status { PASSED, FAILED }

    public final String name;
    public final Status status;
    public final Long elapsedMs;

    public CheckRecord(String name, Status status, Long elapsedMs) {
        this.name = name;
        this.status = status;
        this.elapsedMs = elapsedMs;
    }

    public JSONArray toJson() {
        return new JSONArray().put(name).put(status.name()).put(elapsedMs);
    }
}
