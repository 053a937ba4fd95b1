/*
 * Shows a labelled switch whose state is stored as "on" or "off" in the scope variable config.id +
 * ".value". During construction it restores the switch from that variable and binds the label and
 * disable flag to their specs. Only after that does it attach the change listener, so these
 * initial changes don't run onClickAction. Turning the switch on writes "on" and runs the action,
 * turning it off writes "off", and any reset update forces it off.
 */
package app.ui

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.Scope
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.model.ToggleConfig
import com.sydavik.sdk.v2.model.toActionSequence

class ToggleView(
    context: Context,
    val config: ToggleConfig,
    val sdkContext: SdkContext
) : BaseView(context) {

    lateinit var toggleSwitch: SwitchCompat
    internal lateinit var toggleLabel: TextView
    private lateinit var scope: Scope
    internal var valueVariable: ScopeVariable<String>? = null

    override val subscriptionMultiplexer: SubscriptionMultiplexer get() = subscriptions
    private val subscriptions = SubscriptionMultiplexer()

    /**
     * A description is required; a null config.description throws during construction.
     */
    private val descriptionSpec = config.description!!.toValueSpec<String>(sdkContext)
    private val disableSpec = config.disable?.toValueSpec<Boolean>(sdkContext)

    private val onClickAction = config.onClick?.toActionSequence(sdkContext, context)


    init {
        inflateViews()
    }

    private fun inflateViews() {
        scope = sdkContext.scope
        inflate(context, R.layout.bd_layout_toggle, this)
        toggleLabel = rootView.findViewById(R.id.toggle_label)
        toggleSwitch = rootView.findViewById(R.id.config_mandate_mandatory_toggle)
        // Must run before bindSwitchListener, so setting isChecked here doesn't fire the listener.
        restoreToggleState()

        descriptionSpec.apply {
            toggleLabel.text = value()
            subscriptions.watch(this, DescriptionBinder(this@ToggleView))
        }
        disableSpec?.apply {
            // A disabled switch is forced on and "on" is written directly, without running
            // onClickAction.
            value()?.let { disable ->
                this@ToggleView.toggleSwitch.isEnabled = !disable
                if (disable) {
                    this@ToggleView.toggleSwitch.isChecked = disable
                    this@ToggleView.valueVariable?.set("on")
                }
            }
            subscriptions.watch(this, SwitchToggleLambda(this@ToggleView))
        }
        bindSwitchListener()
    }

    private fun restoreToggleState() {
        valueVariable =
            scope.variable(config.id + ".value", DataTypes.STRING)
        // "on" and "off" set the switch. Any other non-null value leaves it in its default state
        // and the variable unchanged. A null value writes "off".
        if (valueVariable != null && valueVariable?.get() != null) {
            if (valueVariable?.get() == "on") {
                toggleSwitch.isChecked = true
            } else if (valueVariable?.get() == "off") {
                toggleSwitch.isChecked = false
            }
        } else {
            toggleSwitch.isChecked = false
            valueVariable?.set("off")
        }
    }

    private fun bindSwitchListener() {
        // Fires only on an actual change of checked state. Only turning on runs onClickAction.
        toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                valueVariable?.set("on")
                onClickAction?.execute()
            } else {
                valueVariable?.set("off")
            }
            TAG
            "Toggle isChecked : $isChecked"
        }
        // Any reset update writes "off" and unchecks. If the switch was on, the listener then
        // writes "off" once more.
        subscriptionMultiplexer.watch(sdkContext.scope.variable(config.id + ".reset", DataTypes.BOOLEAN)) {
            valueVariable?.set("off")
            toggleSwitch.isChecked = false
        }
    }
}
