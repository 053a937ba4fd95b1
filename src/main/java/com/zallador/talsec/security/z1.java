package com.zallador.talsec.security;

import android.content.Context;
import android.view.InputEvent;

import com.zallador.talsec_security.security.api.TalsecConfig;

import java.nio.ByteBuffer;

public final class z1 {
    public static volatile z1 c = null;
    public final a2 a;
    public final b2 b;


    public z1(final Context context, final TalsecConfig config) {
        final d2 appEnvironment = new d2(context);

        b = new b2(appEnvironment.b());

        final s0 configSource = t0.a(config);
        y0 appSecurityContext = y0.a(appEnvironment, config, context, configSource.e());

        a = new a2(context, b.b(), appEnvironment.b().a(), appSecurityContext, configSource);
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static z1 a(Context context, TalsecConfig config) {
        if (c == null) {
            synchronized (z1.class) {
                if (c == null) {
                    c = new z1(context, config);
                }
            }
        }
        return c;
    }

    public void b() {
        if (this.a != null) {
            this.a.a();
        }
        c = null;
    }

    public ByteBuffer a() {
        return b.a();
    }

    public boolean a(InputEvent event) {
        return false;
    }
}
