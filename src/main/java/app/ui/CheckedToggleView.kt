/*
 * Shows a checkbox whose icon comes from two image URLs, one for each state, and mirrors its state
 * as "on" or "off" into a scope variable named after the config id. Construction inflates the
 * layout, then reads each spec's current value and subscribes to later changes through the
 * multiplexer. Clicks, disable values and changes to the id's reset variable all update the icon
 * and the value variable. Checking by click can also run the configured action sequence.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CheckBox
import app.util.ImageLoader
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.actions.ActionSequence
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.model.CheckedToggleConfig
import com.sydavik.sdk.v2.model.toActionSequence

class CheckedToggleView(
    context: Context,
    val config: CheckedToggleConfig,
    val sdkContext: SdkContext
) : BaseView(context) {

    override val subscriptionMultiplexer = SubscriptionMultiplexer()
    private lateinit var checkedToggle: CheckBox
    /**
     * URL of the unchecked image, kept current by the unchecked image spec watcher, which also
     * redraws the icon at once.
     */
    private lateinit var toggleUncheckedImage: String
    private var onClickSequence: ActionSequence? = null
    private val descriptionSpec: ValueSpec<String>? = config.description?.toValueSpec(sdkContext)
    private val uncheckedImageSpec: ValueSpec<String> = config.uncheckedImage.toValueSpec(sdkContext)
    private val checkedImageSpec: ValueSpec<String> = config.checkedImage.toValueSpec(sdkContext)
    private val disableSpec: ValueSpec<Boolean>? = config.disable?.toValueSpec(sdkContext)
    private var onclickApplicable = true
    /**
     * Holds "on" or "off" under "<id>.value"; when it is null every write is skipped.
     */
    private val valueVariable: ScopeVariable<String>? = sdkContext.scope.variable("${config.id}.value", DataTypes.STRING)

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.bd_layout_checked_toggle, this)
        checkedToggle = rootView.findViewById(R.id.bd_checked_toggle)
        // Clears the platform check mark so only the images set by setImage are shown.
        checkedToggle.buttonDrawable = null
        // CheckBox flips isChecked before this listener runs, so onToggleClicked sees the new
        // state.
        checkedToggle.setOnClickListener { onToggleClicked(it) }
        bindValues()
    }

    private fun bindValues() {
        descriptionSpec?.let { spec ->
            spec.value()?.let { checkedToggle.text = it }
            subscriptionMultiplexer.watch(spec) { checkedToggle.text = it }
        }

        uncheckedImageSpec.value()?.let { toggleUncheckedImage = it }
        subscriptionMultiplexer.watch(uncheckedImageSpec) {
            toggleUncheckedImage = it
            setImage(toggleUncheckedImage)
        }
        setImage(toggleUncheckedImage)
        checkedImageSpec.value()
        subscriptionMultiplexer.watch(checkedImageSpec) { }

        disableSpec?.let { spec ->
            spec.value()?.takeIf { it }?.let { applyCheckedState(it) }
            // A current value of true is applied now, and later changes reach applyCheckedState.
            subscriptionMultiplexer.watch(spec) { applyCheckedState(it) }
        }

        // Any change to "<id>.reset" resets the toggle, whatever the new value.
        sdkContext.scope.variable("${config.id}.reset", DataTypes.BOOLEAN).also { resetVal ->
            subscriptionMultiplexer.watch(resetVal) { resetToggle() }
        }

        val onclickApplicableSpec: ValueSpec<Boolean>? = config.isOnclickApplicable?.toValueSpec(sdkContext)
        onclickApplicableSpec?.let { spec ->
            spec.value()?.let { onclickApplicable = it }
            subscriptionMultiplexer.watch(spec) { onclickApplicable = it }
        }

        config.onClick?.let { onClickSequence = it.toActionSequence(sdkContext, context) }

    }

    private fun setImage(url: String){
        // The toggle icon is sized to a fifteenth of the screen width
        val size = resources.displayMetrics.widthPixels / 15
        // If decoding yields null the drawable is cleared and no icon is shown.
        checkedToggle.buttonDrawable = ImageLoader.decodeImage(context, url, size, size)?.let { BitmapDrawable(resources, it) }
    }

    private fun onToggleClicked(view: View){
        if(checkedToggle.isChecked){
            valueVariable?.set("on")
            valueVariable?.get()
            setImage(checkedImageSpec.value()!!)

            // The sequence runs only when the click checks the toggle, the sequence has actions
            // and onclick is applicable; unchecking never runs it.
            if(onClickSequence != null && onClickSequence?.actions?.isNotEmpty()!! && onclickApplicable) onClickSequence?.execute()
        } else{
            valueVariable?.set("off")
            valueVariable?.get()
            setImage(uncheckedImageSpec.value()!!)
        }
    }

    // Checks the toggle when requested; the toggle is locked either way
    private fun applyCheckedState(isChecked: Boolean) {
        if(isChecked){
            setImage(checkedImageSpec.value()!!)
            valueVariable?.set("on")
            checkedToggle.isChecked = true
        }
        // Also runs for false, so a later false disable value still leaves the toggle locked.
        checkedToggle.isEnabled = false
    }

    /**
     * Sets the unchecked state but leaves isEnabled as it was, so a toggle locked by the disable
     * spec stays locked.
     */
    private fun resetToggle() {
        valueVariable?.set("off")
        checkedToggle.isChecked = false
        setImage(uncheckedImageSpec.value()!!)
    }
}
