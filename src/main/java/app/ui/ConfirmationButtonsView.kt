/*
 * Builds a two-button confirmation row from a config, resolving labels, style roles and click
 * actions against the SDK context. Each label and role is read once for its current value and then
 * watched through the subscription multiplexer, so later changes update the button text or reapply
 * styles. Clicking a button that has an action sets a shared scope flag, disables that button,
 * swaps the row for a progress indicator, and restores the row when the action sequence's future
 * completes. All of this wiring happens in initViews, which runs from init after the layout is
 * inflated.
 */
package app.ui

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.text.HtmlCompat
import app.util.StyleUtil
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.actions.ActionSequence
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.ConfirmationButtonsConfig
import com.sydavik.sdk.v2.model.toActionSequence
import com.google.android.material.progressindicator.CircularProgressIndicator

class ConfirmationButtonsView(
    context: Context,
    val config: ConfirmationButtonsConfig,
    val sdkContext: SdkContext
) :
    BaseView(context) {
    /**
     * Overrides the BaseView member, and every watch call below registers on this one multiplexer.
     */
    override val subscriptionMultiplexer = SubscriptionMultiplexer()
    /**
     * Boolean scope variable that both click handlers set to true before they run their action.
     */
    private val clearFocusFlag = sdkContext.scope.variable("clearResponderFocus", DataTypes.BOOLEAN)
    /**
     * Null when the config gives no label, in which case the button keeps the text from the
     * inflated layout.
     */
    private val proceedLabel: ValueSpec<String>? = config.proceedBtnLabel?.toValueSpec(sdkContext)
    private val cancelLabel: ValueSpec<String>? = config.cancelBtnLabel?.toValueSpec(sdkContext)

    private val proceedRole: ValueSpec<String>? = config.proceedBtnRole?.toValueSpec(sdkContext)
    private val cancelRole: ValueSpec<String>? = config.cancelBtnRole?.toValueSpec(sdkContext)

    /**
     * Null when the config gives no action, and then no click listener is attached to that button.
     */
    private val onProceed: ActionSequence? = config.onProceed?.toActionSequence(sdkContext, context)
    private val onCancel: ActionSequence? = config.onCancel?.toActionSequence(sdkContext, context)

    private lateinit var cancelButton: Button
    private lateinit var proceedButton: Button
    private lateinit var progressBar: CircularProgressIndicator
    private lateinit var buttonsLayout: RelativeLayout
    /**
     * Holds the last known label so the text can be restored after a click blanks it. With no
     * label spec, a click restores "Proceed" even if the layout text was different.
     */
    private var proceedLabelText: String = "Proceed"
    private var cancelLabelText: String = "Cancel"
    private lateinit var buttonScreen: LinearLayout

    /**
     * This block must stay after the property declarations. Initializers run in order, so an
     * earlier init would have its label texts reset to the defaults on the two lines above.
     */
    init {
        initViews()
    }

    private fun initViews() {
        // Inflates the layout into this view so the findViewById calls below find its children.
        // Each lateinit field must be set here before any watcher or listener touches it.
        inflate(context, R.layout.bd_layout_confirmation_buttons, this)

        buttonScreen = findViewById(R.id.bd_confirmation_button_screen)
        cancelButton = findViewById(R.id.bd_negative_action_btn)
        proceedButton = findViewById(R.id.bd_positive_action_btn)
        progressBar = findViewById(R.id.positive_progress_bar)
        buttonsLayout = findViewById(R.id.conf_btns_rel_layout)

        proceedLabel?.let { label ->
            label.value()?.let {
                proceedLabelText = it
                proceedButton.text = HtmlCompat.fromHtml(
                    proceedLabelText,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            }
            subscriptionMultiplexer.watch(label) {
                proceedLabelText = it
                proceedButton.text = HtmlCompat.fromHtml(
                    proceedLabelText,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            }
        }

        cancelLabel?.let { label ->
            label.value()?.let {
                cancelLabelText = it
                cancelButton.text =
                    HtmlCompat.fromHtml(cancelLabelText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
            subscriptionMultiplexer.watch(label) {
                cancelLabelText = it
                cancelButton.text =
                    HtmlCompat.fromHtml(cancelLabelText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        }

        proceedRole?.let { role ->
            role.value()?.let {
                // The role string is split on spaces, so "primary wide" applies two styles in turn
                // to the whole button screen.
                val roles = it.split(" ")
                roles.forEach { role -> StyleUtil.applyLayoutStyle(buttonScreen, role) }
            }
            subscriptionMultiplexer.watch(role) {
                it.split(" ").forEach { roleName -> StyleUtil.applyLayoutStyle(buttonScreen, roleName) }
            }
        }

        cancelRole?.let { role ->
            role.value()?.let {
                // Cancel roles are styled onto the same button screen as the proceed roles.
                val roles = it.split(" ")
                roles.forEach { roleName -> StyleUtil.applyLayoutStyle(buttonScreen, roleName) }
            }
            subscriptionMultiplexer.watch(role) {
                it.split(" ").forEach { roleName -> StyleUtil.applyLayoutStyle(buttonScreen, roleName) }
            }
        }

        // While an action runs, the button row is hidden and the progress indicator shown
        onProceed?.let {
            // Inside this listener, `it` is the ActionSequence from let, and the clicked view is
            // discarded as `_`.
            proceedButton.setOnClickListener { _ ->
                clearFocusFlag.set(true)
                // The button is disabled and its text blanked so a second tap cannot start the
                // sequence again while it runs.
                proceedButton.isEnabled = false
                proceedButton.text = ""
                buttonsLayout.visibility = GONE
                progressBar.visibility = VISIBLE
                // The restore runs in thenApply, after the future from execute completes. It reads
                // proceedLabelText, so a label change that arrives during the action is kept.
                it.execute().thenApply { _ ->
                    proceedButton.isEnabled = true
                    proceedButton.text =
                        HtmlCompat.fromHtml(proceedLabelText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    buttonsLayout.visibility = VISIBLE
                    progressBar.visibility = GONE
                }
            }
        }

        onCancel?.let {
            // Does the same as the proceed handler, using the cancel button and its own label.
            cancelButton.setOnClickListener { _ ->
                clearFocusFlag.set(true)
                cancelButton.isEnabled = false
                cancelButton.text = ""
                buttonsLayout.visibility = GONE
                progressBar.visibility = VISIBLE
                it.execute().thenApply { _ ->
                    cancelButton.isEnabled = true
                    cancelButton.text =
                        HtmlCompat.fromHtml(cancelLabelText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    buttonsLayout.visibility = VISIBLE
                    progressBar.visibility = GONE
                }
            }
        }
    }
}
