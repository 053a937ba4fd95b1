/*
 * Shows a countdown line for the next OTP and signals timeout through the isTimeOut scope variable
 * under the config id. initialize builds a CountDownTimer from the timeout spec, and a watcher on
 * that spec replaces the timer when the value changes. Each tick formats the remaining time unless
 * the stopTimer variable has set the stopped flag, in which case the tick cancels the timer. On
 * finish the view shows 00:00, marks the timeout and runs any timeout actions. Detaching from the
 * window cancels the timer.
 */
package app.ui

import android.content.Context
import android.os.CountDownTimer
import android.widget.LinearLayout
import android.widget.TextView
import app.util.StyleUtil
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.model.TimerConfig
import com.sydavik.sdk.v2.model.toActionSequence

class CountdownTimerView(context:Context, val config:TimerConfig, val sdkContext:SdkContext):BaseView(
    context
) {
   /**
    * Holds the timeout value used to build the current timer. The spec watcher compares new values
    * against it to decide between restarting and timing out at once.
    */
   private var remainingSeconds : Int = 0
   private var countDownTimer: CountDownTimer? = null
   private var stopped = false
   /**
    * Stores the remaining seconds shown on the latest tick.
    */
   private var elapsedSeconds = 0
   private val subscriptions = SubscriptionMultiplexer()

   override val subscriptionMultiplexer: SubscriptionMultiplexer get() {
      return subscriptions
   }
   /**
    * Set to false on every construction, so an earlier timeout under the same id does not carry
    * over.
    */
   private val isTimedOut: ScopeVariable<Boolean> = sdkContext.scope.variable(config.id + ".isTimeOut", DataTypes.BOOLEAN).apply{
      set(false)
   }
   private fun setTimerText(text: String) {
      timerTextView?.text = text
   }

   internal var timerScreen: LinearLayout? = null
   private var timerTextView: TextView? = null
   private val timeOutSpec: ValueSpec<Int?> = config.timeOut.toValueSpec(sdkContext)
   private val onTimeOutSequence = config.onTimeOut?.toActionSequence(sdkContext,context)
   private val onTimerStartSequence = config.onTimerStart?.toActionSequence(sdkContext,context)

   init {
      initialize()
   }

   /**
    * Cancelling here stops further ticks and onFinish after the view leaves the window, so no
    * timeout actions run for a detached view.
    */
   override fun onDetachedFromWindow() {
      countDownTimer?.cancel()
      countDownTimer = null
      super.onDetachedFromWindow()
   }

   private fun watchStopTimer() {
      // Set to false during setup. When it later turns true, the flag is only read on the next
      // tick, which cancels the timer, so onFinish and the timeout actions do not run.
      val stopTimer = sdkContext.scope.variable(config.id + ".stopTimer", DataTypes.BOOLEAN).apply {
         set(false)
      }
      subscriptionMultiplexer.watch(stopTimer) {
         stopped = it
      }
   }

   fun initialize() {
      inflate(context, com.sydavik.sdk.v2.R.layout.bd_layout_timer, this)
      timerScreen = findViewById(com.sydavik.sdk.v2.R.id.bd_timer_screen)
      timerTextView = findViewById(com.sydavik.sdk.v2.R.id.timer_text_view)

      watchStopTimer()
      // The role hint styles the timer layout now and again each time it changes.
      config.role?.let { roleHint ->
         val layoutHintSpec: ValueSpec<String> = roleHint.toValueSpec(sdkContext)
         layoutHintSpec.value()?.let {
            StyleUtil.applyLayoutStyle(timerScreen!!, it)
         }
         subscriptionMultiplexer.watch(layoutHintSpec) {
            StyleUtil.applyLayoutStyle(timerScreen!!, it)
         }
      }

      timeOutSpec.value()?.let {
         remainingSeconds = it
         var completed = 0
         //stop the previous timer
         try {
            // Cancels any earlier timer before replacing it, so it stops writing into the same
            // text view.
            countDownTimer?.cancel()
         } catch (e: Exception) { }

         countDownTimer = object : CountDownTimer(remainingSeconds.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
               // Whole seconds left, truncated, so 125400 ms gives 125.
               val seconds = (millisUntilFinished / 1000).toInt()
               if (stopped) {
                  cancel()
               }
               else if (seconds <= 0) {
                  isTimedOut.set(true)
               } else {
                  // Above 60 seconds the text is split into minutes and unpadded seconds, so 125
                  // reads Next OTP in 2:5 min; 60 or fewer show plain seconds.
                  val text = when {
                     seconds > 60 -> {
                        val minute = seconds.div(60)
                        val second = seconds.mod(60)
                        "Next OTP in $minute:$second min"
                     }
                     else -> "Next OTP in $seconds sec"
                  }
                  setTimerText(text)
                  elapsedSeconds = seconds
               }
            }

            // Sets the same timeout flag as a zero-second tick, then runs the timeout sequence
            // only when it holds at least one action.
            override fun onFinish() {
               setTimerText("00:00")
               isTimedOut.set(true)
               onTimeOutSequence?.let { seq ->
                  if (seq.actions.isNotEmpty())
                     seq.execute()
               }

            }
         }
         countDownTimer?.start()
      }
      subscriptionMultiplexer.watch(timeOutSpec) { newValue ->
            newValue?.let {
               // A changed value rebuilds the timer with the same tick and finish behaviour as
               // above. A null value is ignored.
               if(it!= remainingSeconds){
                  remainingSeconds = it
                  var completed = 0
                  try { countDownTimer?.cancel() } catch (e: Exception) { }
                  countDownTimer = object : CountDownTimer(remainingSeconds.toLong(), 1000) {
                     override fun onTick(millisUntilFinished: Long) {
                        val seconds = (millisUntilFinished / 1000).toInt()
                        if (stopped) {
                           cancel()
                        }
                        else if (seconds <= 0) {
                           isTimedOut.set(true)
                        } else {
                           val text = when {
                              seconds > 60 -> {
                                 val minute = seconds.div(60)
                                 val second = seconds.mod(60)
                                 "Next OTP in $minute:$second min"
                              }
                              else -> "Next OTP in $seconds sec"
                           }
                           setTimerText(text)
                           elapsedSeconds = seconds
                        }
                     }

                     override fun onFinish() {
                        setTimerText("00:00")
                        isTimedOut.set(true)
                        onTimeOutSequence?.let { seq ->
                           if (seq.actions.isNotEmpty())
                              seq.execute()
                        }

                     }
                  }
                  countDownTimer?.start()
               }
               else{
                  // A value equal to the current one marks the timeout straight away with 00:00
                  // and does not run the timeout actions.
                  setTimerText("00:00")
                  isTimedOut.set(true)
               }
            }
      }
      // The start sequence runs once here during construction, and an empty one is skipped.
      onTimerStartSequence?.let {
         if (it.actions.isNotEmpty())
            it.execute()
      }
   }
}
