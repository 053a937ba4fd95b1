/*
 * Builds a button whose HTML label, layout style, enabled state and loading spinner all follow
 * observable value specs from the SDK context. The init block first resolves every spec, scope
 * variable and the click sequence, and then calls initViews. initViews inflates the layout, draws
 * the current values once, and registers a watcher for each spec in one shared multiplexer. The
 * label is rebuilt from the display text specs whenever one of them changes or loading ends. Both
 * the loader scope variable and a click switch the button into the same spinner state.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.actions.ActionSequence
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.model.ButtonConfig
import com.sydavik.sdk.v2.model.toActionSequence
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.util.StyleUtil

class ActionButtonView(
    context: Context,
    val config: ButtonConfig,
    val sdkContext: SdkContext
) : BaseView(context) {

    private lateinit var buttonScreen: LinearLayout
    private lateinit var button: Button
    private lateinit var progressBar: CircularProgressIndicator

    /**
     * Holds every watcher that initViews registers, and is exposed through the overridden
     * property.
     */
    private val subscriptions = SubscriptionMultiplexer()
    override val subscriptionMultiplexer: SubscriptionMultiplexer get() = subscriptions
    /**
     * Starts true, then takes the spec's current value and each later change. The click wiring in
     * initViews reads it only once, at init.
     */
    private var onClickApplicable: Boolean = true

    private val clearFocusFlag: ScopeVariable<Boolean>
    private val displayTexts = ArrayList<ValueSpec<Any?>>()
    private val disabledSpec: ValueSpec<Boolean>?
    private val roleSpec: ValueSpec<String>?
    private val clickSequence: ActionSequence?
    private val loadingFlag: ScopeVariable<Boolean>

    init {
        // A scope variable shared through sdkContext, which the click listener sets to true.
        clearFocusFlag = sdkContext.scope.variable("clearResponderFocus", DataTypes.BOOLEAN)
        disabledSpec = config.disable?.toValueSpec(sdkContext)
        roleSpec = config.role?.toValueSpec(sdkContext)
        clickSequence = config.onClick?.let { it.toActionSequence(sdkContext, context) }
        // Keyed by the config id, so an id "pay" gives the variable "pay.loader". Setting it
        // elsewhere in the scope toggles this button's spinner.
        loadingFlag = sdkContext.scope.variable("${config.id}.loader", DataTypes.BOOLEAN)

        // Must run after the assignments above, because initViews reads every one of these specs.
        // The fields declared above init are also ready by now, since initializers run in
        // declaration order.
        initViews()
    }

    companion object {
        // Concatenates the current values of all display text specs, skipping empty ones
        fun buildText(list: List<ValueSpec<*>>): String {
            // Parts are appended in list order. For example, specs giving "Pay ", null and
            // "<b>10</b>" produce "Pay <b>10</b>".
            val buffer = StringBuffer()
            list.forEach {
                val value = it.value()
                if (value != null) buffer.append(value as String)
            }
            return buffer.toString()
        }
    }

    private fun initViews() {
        View.inflate(context, R.layout.bd_layout_button, this)

        buttonScreen = findViewById(R.id.bd_button_screen)
        button = findViewById(R.id.bd_button)
        progressBar = findViewById(R.id.button_progress_bar)

        config.displayText?.forEach { text ->
            displayTexts.add(text.toValueSpec(sdkContext))
        }

        // Renders the current values right away. The concatenated string is parsed as compact
        // HTML, so markup in any part styles the label.
        button.text = HtmlCompat.fromHtml(buildText(displayTexts), HtmlCompat.FROM_HTML_MODE_COMPACT)

        subscriptionMultiplexer.watchAll(displayTexts) {
            button.text = HtmlCompat.fromHtml(buildText(displayTexts), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

        // The spec is optional, and a null current value keeps the default of true.
        config.isOnclickApplicable?.toValueSpec<Boolean>(sdkContext)?.let { spec ->
            spec.value()?.let { onClickApplicable = it }
            subscriptionMultiplexer.watch(spec) { onClickApplicable = it }
        }

        roleSpec?.let { spec ->
            spec.value()?.let { StyleUtil.applyLayoutStyle(buttonScreen, it) }
            subscriptionMultiplexer.watch(spec) { StyleUtil.applyLayoutStyle(buttonScreen, it) }
        }

        disabledSpec?.let { spec ->
            spec.value()?.let { button.isEnabled = !it }
            subscriptionMultiplexer.watch(spec) { button.isEnabled = !it }
        }

        // Swap the label for a progress indicator while loading
        subscriptionMultiplexer.watch(loadingFlag) { isLoading ->
            if (isLoading) {
                button.isEnabled = false
                button.text = ""
                progressBar.visibility = VISIBLE
            } else {
                progressBar.visibility = GONE
                // Rebuilds the label from the current spec values, so text changed while loading
                // is shown when loading ends.
                button.text = HtmlCompat.fromHtml(buildText(displayTexts), HtmlCompat.FROM_HTML_MODE_COMPACT)
                button.isEnabled = true
            }
        }

        if (clickSequence != null) {
            if (!onClickApplicable) {
                button.setOnClickListener {
                    // Raises the shared focus flag before showing the same spinner state that the
                    // loader watcher uses.
                    clearFocusFlag.set(true)
                    button.isEnabled = false
                    button.text = ""
                    progressBar.visibility = VISIBLE

                    // Once the sequence's future completes, the label is rebuilt from the current
                    // values and the spinner is hidden.
                    clickSequence.execute().thenApply {
                        button.isEnabled = true
                        button.text = HtmlCompat.fromHtml(buildText(displayTexts), HtmlCompat.FROM_HTML_MODE_COMPACT)
                        progressBar.visibility = GONE
                    }
                }
            }
        }
    }
}
