/*
 * Runnable that, when run, calls members of the given v1 with the stored context, then does more
 * work only if q.a() returned a value when this object was built.
 */
package com.zallador.talsec.security;

import android.content.Context;

public final class y1 implements Runnable {
    public final l_2 a;
    public final v1 b;
    public final Context c;

    public y1(v1 manager, Context context) {
        this.b = manager;
        this.c = context;
        // Fetched once here, so a t1 from q.a() leaves a null and run skips the k and j steps
        // below.
        a = a();
    }

    public final l_2 a() {

        try {
            return q.a();
        } catch (final t1 exception) {
            return null;
        }
    }

    @Override
    public void run() {
        this.b.a.c(this.c);
        this.b.b.c(this.c);
        this.b.d.d(this.c);
        if (this.b.j != null) {
            this.b.j.c();
        }

        if (a != null) {
            this.b.k.c();
            if (this.b.j != null) {
                this.b.j.e(a);
                this.b.j.a(a);
            }
        }
    }
}
