package app.ui

import kotlin.jvm.internal.Ref

class CountdownRestarter(private val controller: TimerController) : (Int) -> Unit {

    /* Restarts the countdown with the new remaining time; a missing timer is ignored on cancel */
    override fun invoke(secondsRemaining: Int) {
        // The new timer is started from this stored value, so it must be set before the timer is
        // created.
        controller.remainingSeconds = secondsRemaining
        try {
            controller.countDownTimer!!.cancel()
        } catch (e: Exception) {
        }
        val timer = SessionTimer(controller, Ref.IntRef(), controller.remainingSeconds.toLong())
        controller.countDownTimer = timer
        timer.start()
    }
}
