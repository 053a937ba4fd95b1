/*
 * A one-second countdown that pushes the remaining time to the controller as zero-padded "MM:SS"
 * text. Unless the scope's flowType is "modify_mandate", it also lengthens the controller's poll
 * interval as time runs low and publishes each new interval to the scope as "timeinterval". The
 * caller supplies lastInterval and keeps it across ticks, so an interval is republished only when
 * it changes. When the countdown ends, the controller's isTimedOut flag is set.
 */
package app.ui

import android.os.CountDownTimer
import com.sydavik.sdk.v2.core.scope.DataTypes
import kotlin.jvm.internal.Ref

/**
 * lastInterval is a shared reference, so the last published interval survives across ticks and is
 * visible to the caller.
 */
class SessionTimer(private val controller: TimerController,private val lastInterval: Ref.IntRef, time: Long) : CountDownTimer(time, 1000) {

    /**
     *
     * After every seconds this method will be called.
     *
     * @param millisUntilFinished Time left in milliseconds
     */
    override fun onTick(millisUntilFinished: Long) {
        //Convert millis till finish into seconds and minutes
        val seconds = (millisUntilFinished / 1000).toInt() % 60
        // Example: 125000 ms gives minute 2 and seconds 5, so the padding branch below shows
        // "02:05"; minutes wrap at 60.
        val minute = ((millisUntilFinished / (1000 * 60)) % 60).toInt()
        if ("$minute:$seconds" == "0:0") {
            controller.displayTimerText("00:00")
        } else if (minute.toString().length == 1 && seconds.toString().length == 1) {
            controller.displayTimerText("0$minute:0$seconds")
        } else if (minute.toString().length == 1) {
            controller.displayTimerText("0$minute:$seconds")
        } else if (seconds.toString().length == 1) {
            controller.displayTimerText("$minute:0$seconds")
        } else {
            controller.displayTimerText("$minute:$seconds")
        }
        val flowType = controller.sdkContext.scope.get("flowType", DataTypes.STRING);
        if(!"modify_mandate".equals(flowType)) {
            // The checks run from loosest to tightest, and each later match overrides the earlier
            // ones. At 200000 ms the interval ends at 15000; above 290000 ms it is left unchanged.
            if (millisUntilFinished <= 290000) {
                controller.setPollInterval(5000)
            }
            if (millisUntilFinished <= 240000) {
                controller.setPollInterval(10000)
            }
            if (millisUntilFinished <= 210000) {
                controller.setPollInterval(15000)
            }
            if (millisUntilFinished <= 120000) {
                controller.setPollInterval(20000)
            }
        }
        // Publishes only when the interval differs from the last one published and the
        // controller's remaining count is non-zero.
        if(lastInterval.element != controller.pollIntervalOf() && controller.remainingOf() != 0
        ) {
            val flowType = controller.sdkContext.scope.get("flowType", DataTypes.STRING);
            if (!"modify_mandate".equals(flowType)) {
                controller.sdkContext.scope.set("timeinterval", DataTypes.STRING,controller.pollIntervalOf().toString());
                 lastInterval.element = controller.pollIntervalOf()
            }
        }

        if (controller.isStopped()) {
            // Checked after this tick's updates, so a stop request still lets the current tick
            // display and publish before cancelling.
            cancel()
        }
    }

    /**
     *
     * This method will call after the timer is finished
     */
    override fun onFinish() {
        // Runs only when the countdown completes without being cancelled.
        controller.isTimedOut.set(true)
    }
}
