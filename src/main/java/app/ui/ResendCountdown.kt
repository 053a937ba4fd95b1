/*
 * Drives a one-second countdown for its host view: each tick advances the host's tick count and
 * progress range, writes a zero-padded minutes:seconds label, raises the poll interval as ticks
 * accumulate and swaps the progress drawable near the half and quarter marks. The shared IntRef
 * remembers the last interval published to scope so it is written only when it changes.
 */
package app.ui

import android.os.CountDownTimer
import com.sydavik.sdk.v2.core.scope.DataTypes
import kotlin.jvm.internal.Ref

internal class ResendCountdown(
    private val host: CountdownPollerView,
    private val lastInterval: Ref.IntRef,
    millis: Long
) : CountDownTimer(millis, 1000) {

    override fun onFinish() {
        host.setProgressRange(host.tickCount, host.timeoutSeconds)
    }



    override fun onTick(millisUntilFinished: Long) {
        host.setProgressRange(host.tickCount, host.timeoutSeconds)

        host.tickCount++
        val seconds: Int = (millisUntilFinished / 1000).toInt() % 60
        val minutes: Int = ((millisUntilFinished / (1000 * 60)) % 60).toInt()
        val finalTime: String? = "$minutes:$seconds"

        if (finalTime == "0:0") {
            host.setTimerTextValue("00:00")
        } else if (minutes.toString().length == 1 && seconds.toString().length == 1) {
            host.setTimerTextValue("0$minutes:0$seconds")
        } else if (minutes.toString().length == 1) {
            host.setTimerTextValue("0$minutes:$seconds")
        } else if (seconds.toString().length == 1) {
            host.setTimerTextValue("$minutes:0$seconds")
        } else {
            host.setTimerTextValue("$minutes:$seconds")
        }

        // The longer the countdown runs, the longer the interval gets
        if (host.sdkContext.scope.get("flowType", DataTypes.STRING) != "modify_mandate") {
            // Checks run in ascending order, so the last matching threshold wins; at tick 95
            // progress ends at 15000.
            if (host.tickCount > 10) {


                host.progress = 5000
            }
            if (host.tickCount > 60) {


                host.progress = 10000
            }
            if (host.tickCount > 90) {

                host.progress = 15000
            }
            if (host.tickCount > 180) {

                host.progress = 20000
            }
        }
        // Publishes "timeinterval" only when progress differs from the last published value, then
        // records it so later ticks at the same value skip the write.
        if (lastInterval.element != host.progress && (host.tickCount != 0)) {

            if (host.sdkContext.scope.get(
                    "flowType",
                    DataTypes.STRING
                ) != "modify_mandate"
            ) {
                host.sdkContext.scope.set(
                    "timeinterval", DataTypes.STRING, host.progress.toString()
                )
                lastInterval.element = host.progress
            }
        }



        // Switch the drawable once half and then a quarter of the time is left
        if ((millisUntilFinished + 500).toInt() > host.timeoutSeconds * 1000 / 2 &&
            (millisUntilFinished - 500).toInt() < host.timeoutSeconds * 1000 / 2
        ) {
            // With a 60-second timeout the half mark is 30000 ms; only a tick landing within 500
            // ms of it switches to yellow, and likewise near 15000 ms for red.
            host.setProgressBarDrawable(host.yellowDrawable)
        } else if ((millisUntilFinished + 500).toInt() > host.timeoutSeconds * 1000 / 4 &&
            (millisUntilFinished - 500).toInt() < host.timeoutSeconds * 1000 / 4
        ) {
            host.setProgressBarDrawable(host.redDrawable)
        }
    }
}
