/*
 * Builds the library's parts in one constructor and keeps one shared copy in a static slot. The
 * install-id store feeds the event sink and, through its id, the engine. The config becomes a
 * config source, and that source also goes into the detection report. getInstance builds only
 * while the slot is null, and stop empties the slot so that the next getInstance builds afresh.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.view.InputEvent;

import com.zallador.talsec_security.security.api.TalsecConfig;

import java.nio.ByteBuffer;

public final class TalsecInstance {
    public static volatile TalsecInstance instance = null;
    public final TalsecEngine engine;
    public final TalsecEventSink eventSink;


    public TalsecInstance(final Context context, final TalsecConfig config) {
        final TalsecInstallIdStore installIdStore = new TalsecInstallIdStore(context);

        eventSink = new TalsecEventSink(installIdStore.getStore());

        final TalsecConfigSource configSource = TalsecConfigSourceFactory.create(config);
        TalsecDetectionReport detectionReport = TalsecDetectionReport.create(installIdStore, config, context, configSource.getSource());

        // The engine is built last because it takes the sink, the install id and the report made
        // above.
        engine = new TalsecEngine(context, eventSink.getEventSink(), installIdStore.getStore().getId(), detectionReport, configSource);
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static TalsecInstance getInstance(Context context, TalsecConfig config) {
        if (instance == null) {
            synchronized (TalsecInstance.class) {
                // A thread that waited on the lock while another thread built the instance finds
                // it set here and reuses it. A later call's context and config are ignored while
                // an instance exists.
                if (instance == null) {
                    instance = new TalsecInstance(context, config);
                }
            }
        }
        return instance;
    }

    public void stop() {
        if (this.engine != null) {
            this.engine.stop();
        }
        // Clears the shared slot even when this object is not the one stored there.
        instance = null;
    }

    public ByteBuffer getFlagBuffer() {
        return eventSink.getFlagBuffer();
    }

    public boolean handleInputEvent(InputEvent event) {
        return false;
    }
}
