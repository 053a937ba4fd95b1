package com.zallador.talsec_security.security.api;

import android.content.Context;

import com.zallador.talsec.security.d0;
import com.zallador.talsec.security.z1;

/**
 * Core of the library.
 */
final public class Talsec extends TalsecBridge {
    /**
     * Starts Talsec; a configuration is required unless an instance is already running.
     */
    public static void start(Context context, TalsecConfig config) {
        if (context == null) {
            throw new IllegalArgumentException(d0.a(""));
        }
        if (a == null && config == null) {
            throw new IllegalArgumentException(d0.a(""));
        }

        a = z1.a(context, config);
    }

    /**
     * Stops the running instance and releases it.
     */
    public static void stop() {
        if (a == null) {
            return;
        }

        a.b();
        a = null;
    }
}
