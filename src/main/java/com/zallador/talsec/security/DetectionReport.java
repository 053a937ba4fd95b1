package com.zallador.talsec.security;

/**
 * What the reports say about the app (its SecurityConfig) and the runs of the checks.
 */
public class DetectionReport {
    public final SecurityConfig config;
    public final CounterRegistry counters = new CounterRegistry();

    public DetectionReport(SecurityConfig config) {
        this.config = config;
    }

    public SecurityConfig getConfig() {
        return config;
    }

    public CounterRegistry getCounters() {
        return counters;
    }
}
