package com.zallador.talsec.security;

import android.content.Context;

/**
 * The periodic re-check that SecurityEngine schedules: runs every check of the set again.
 */
public class StartupRunnable implements Runnable {
    public final SecurityCheckSet checks;
    public final Context context;

    public StartupRunnable(SecurityCheckSet checks, Context context) {
        this.checks = checks;
        this.context = context;
    }

    @Override
    public void run() {
        for (ThreatCheck check : checks.getChecks()) {
            if (check != null) {
                check.run(context);
            }
        }
    }
}
