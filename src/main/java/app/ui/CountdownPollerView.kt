/*
 * Shows a circular countdown and an expiry message for a poller, bound to three scope variables
 * whose names are built from the config id. initViews inflates the layout, reads the timeout in
 * milliseconds and converts it to seconds, keeps it updated, and starts the countdown whenever the
 * show variable is or becomes true. startCountdown cancels any running ResendCountdown and starts
 * a new one with the current timeout, passing this view to it. Detaching from the window cancels
 * the timer and raises terminate. The drawables and setters have internal visibility so the timer
 * can reach them.
 */
package app.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ViewUtils
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.PollerConfig
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Circular countdown tied to the scope variables "<id>.show", "<id>.timeout" and "<id>.terminate".
 * The timer itself runs in ResendCountdown.
 */
class CountdownPollerView(context: Context, val config: PollerConfig, val sdkContext: SdkContext) : BaseView(context) {
    /**
     * Assigned in initViews, which runs from init, before any other method can use them.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var timerText: TextView
    private lateinit var progressText: TextView
    /**
     * Seconds, truncated from the millisecond variable: 90000 gives 90, and 1500 gives 1.
     */
    internal var timeoutSeconds = 0
    internal var tickCount = 0
    internal var progress = 0
    private var countDownTimer: ResendCountdown? = null
    
    /**
     * For id "otp" these are "otp.show", "otp.timeout" and "otp.terminate".
     */
    private val showVariable = sdkContext.scope.variable(config.id + ".show", DataTypes.BOOLEAN)
    private val timeoutVariable = sdkContext.scope.variable(config.id + ".timeout", DataTypes.INT)
    private val terminateVariable = sdkContext.scope.variable(config.id + ".terminate", DataTypes.BOOLEAN)
    override val subscriptionMultiplexer = SubscriptionMultiplexer()

    /**
     * Each drawable is loaded from the same resource, and its first layer is tinted with SRC_ATOP
     * in its own color.
     */
    internal val yellowDrawable: LayerDrawable = (ContextCompat.getDrawable(context, R.drawable.bd_circular_progressbar) as LayerDrawable).apply {
        getDrawable(0)?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.bdPollerYellow), PorterDuff.Mode.SRC_ATOP)
    }
    internal val redDrawable: LayerDrawable = (ContextCompat.getDrawable(context, R.drawable.bd_circular_progressbar) as LayerDrawable).apply {
        getDrawable(0)?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.bdPollerRed), PorterDuff.Mode.SRC_ATOP)
    }
    private val secondaryDrawable: LayerDrawable = (ContextCompat.getDrawable(context, R.drawable.bd_circular_progressbar) as LayerDrawable).apply {
        getDrawable(0)?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.bdPollerSecondaryProgress), PorterDuff.Mode.SRC_ATOP)
    }

    init { initViews() }


    internal fun setProgressBarDrawable(drawable: LayerDrawable) {
        progressBar.progressDrawable = drawable
    }

    internal fun setTimerTextValue(text: String) {
        progressText.text = text
        // The value is wrapped in a font tag and rendered as HTML, while the ring's centre text
        // shows it plain.
        val html = "Page will expire in <font color=#0277bd>" + text + "</font> minutes"
        ViewUtils.setHtmlText(timerText, html)
    }

    fun initViews() {
        View.inflate(context, R.layout.bd_layout_poller, this)
        findViewById<LinearLayout>(R.id.bd_poller_polling_ll)
        progressBar = findViewById(R.id.circularProgressbar)
        progressText = findViewById(R.id.timer_text_progressbar)
        timerText = findViewById(R.id.timer_text)
        
        progressBar.secondaryProgress = timeoutSeconds
        progressBar.progress = 0
        
        // Later timeout changes update timeoutSeconds, but a countdown already running keeps the
        // duration it started with.
        timeoutVariable.get()?.let { timeoutSeconds = TimeUnit.MILLISECONDS.toSeconds(it.toLong()).toInt() }
        subscriptionMultiplexer.watch(timeoutVariable) { timeout ->
            timeoutSeconds = TimeUnit.MILLISECONDS.toSeconds(timeout.toLong()).toInt()
        }

        // Only true acts. A false value does not stop a running countdown.
        showVariable.get()?.let { show -> if (show) startCountdown() }
        subscriptionMultiplexer.watch(showVariable) { show -> if (show) startCountdown() }
    }

    fun startCountdown() {
        setProgressBarDrawable(secondaryDrawable)
        // Cancelling before replacing keeps a single active timer for this view.
        countDownTimer?.cancel()
        val localTickCount = Ref.IntRef()
        tickCount = 1
        
        // The duration is in milliseconds: a 90-second timeout gives 90000.
        countDownTimer = ResendCountdown(this, localTickCount, (timeoutSeconds * 1000).toLong())
        countDownTimer?.start()
    }

    /**
     * Sets the maximum and a full secondary ring to end, with start as progress. For example, (30,
     * 90) fills a third of the ring over a full background.
     */
    fun setProgressRange(start: Int, end: Int) {
        progressBar.max = end
        progressBar.secondaryProgress = end
        progressBar.progress = start
    }

    /**
     * Leaving the window stops the countdown and sets terminate to true.
     */
    override fun onDetachedFromWindow() {
        // The timer is stopped before the view detaches. Terminate is set only after super
        // returns.
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
        terminateVariable.set(true)
    }
}
