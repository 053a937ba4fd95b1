package com.zallador.talsec.security;

import android.content.Context;

/**
 * Obfuscated name under which z1 builds the {@link SecurityEngine}; a() stops it.
 */
public final class a2 extends SecurityEngine {
    public a2(Context context, EventSink eventSink, String installId, DetectionReport report,
              ConfigSource configSource) {
        super(context, eventSink, installId, report, configSource);
    }

    public void a() {
        cancelPolling();
    }
}
