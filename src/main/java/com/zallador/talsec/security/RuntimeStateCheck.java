/*
 * Maps the state that RuntimeInfo reports to a single pass or fail and hands it to the parent's
 * report. The RuntimeInfo is built once in the constructor and queried on each run; run's context
 * argument is not used.
 */
package com.zallador.talsec.security;

import android.content.Context;

public class RuntimeStateCheck extends AbstractFlagCheck {

    public final RuntimeInfo runtimeInfo;

    public RuntimeStateCheck(Context context,
                             EventSink eventSink,
                             ResultReporter reporter) {
        super(eventSink, reporter);
        this.runtimeInfo = new RuntimeInfo(context);
    }

    @Override
    public void run(Context context) {
        checkRuntime();
    }

    public void checkRuntime() {
        // A null state makes the enum switch throw NullPointerException.
        RuntimeInfo.State state = this.runtimeInfo.getState();
        boolean z;
        switch (state) {
            case VALID:
            case VALID_ALTERNATE:
                z = true;
                break;
            case INVALID:
            case INVALID_ALTERNATE:
                z = false;
                break;
            // Any state not named above counts as a failure rather than a pass.
            default:
                 StringDecoder.decode("");
                 StringDecoder.xorDecode(
                        StringDecoder.hexToBytes(""));
                state.toString();
                z = false;
                break;
        }
        super.report(z);
    }
}
