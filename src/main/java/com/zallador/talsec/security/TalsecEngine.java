package com.zallador.talsec.security;

import android.content.Context;

/**
 * The {@link SecurityEngine} that TalsecInstance builds; stop() stops it.
 */
public final class TalsecEngine extends SecurityEngine {
    public TalsecEngine(Context context, EventSink eventSink, String installId, DetectionReport report,
              ConfigSource configSource) {
        super(context, eventSink, installId, report, configSource);
    }

    public void stop() {
        cancelPolling();
    }
}
