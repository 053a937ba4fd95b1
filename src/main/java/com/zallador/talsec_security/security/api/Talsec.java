package com.zallador.talsec_security.security.api;

import android.content.Context;

import com.zallador.talsec.security.TalsecInstance;
import com.zallador.talsec.security.TalsecStringDecoder;

/**
 * Core of the library.
 */
final public class Talsec extends TalsecBridge {
    /**
     * Starts Talsec; a configuration is required unless an instance is already running.
     */
    public static void start(Context context, TalsecConfig config) {
        if (context == null) {
            throw new IllegalArgumentException(TalsecStringDecoder.decode(""));
        }
        if (instance == null && config == null) {
            throw new IllegalArgumentException(TalsecStringDecoder.decode(""));
        }

        instance = TalsecInstance.getInstance(context, config);
    }

    /**
     * Stops the running instance and releases it.
     */
    public static void stop() {
        if (instance == null) {
            return;
        }

        instance.stop();
        instance = null;
    }
}
