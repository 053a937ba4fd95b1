package com.zallador.talsec.security;

import android.content.Context;

/**
 * Obfuscated check set that only y1 reads; nothing builds either (SecurityEngine runs
 * SecurityCheckSet and StartupRunnable). Only the members y1 uses.
 */
public class v1 {
    public interface Step {
        void c(Context context);
    }

    public interface StartStep {
        void d(Context context);
    }

    public interface Task {
        void c();
    }

    public interface Watcher extends Task {
        void e(l_2 value);

        void a(l_2 value);
    }

    public Step a;
    public Step b;
    public StartStep d;
    public Watcher j;
    public Task k;
}
