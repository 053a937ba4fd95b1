package app.ui

import android.os.CountDownTimer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.ScopeVariable

/**
 * What SessionTimer and CountdownRestarter drive: the remaining time, the running timer, the
 * text shown, the polling interval written to "timeinterval" and the timed-out flag.
 */
interface TimerController {
    var remainingSeconds: Int
    var countDownTimer: CountDownTimer?
    val sdkContext: SdkContext
    val isTimedOut: ScopeVariable<Boolean>

    fun displayTimerText(text: String)

    fun setPollInterval(millis: Int)

    fun pollIntervalOf(): Int

    fun remainingOf(): Int

    fun isStopped(): Boolean
}
