/*
 * Shows one EMI option row with an icon, a title and a tenure summary, all taken from config
 * values. Each value is read once and then watched through the subscription multiplexer, so later
 * changes update the row. The specs also fill fields that the click path reads later: tenureKey,
 * optionValue, minAmount and emiValid. When the row is tapped, the option value may be published
 * to the shared scope variables "<id>.value" and "<id>.valid". After that, the row either shows
 * the minimum-amount dialog or runs the configured onClick actions.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ImageLoader
import app.util.ViewUtils
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.actions.ActionSequence
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.model.EmiOptionConfig
import com.sydavik.sdk.v2.model.toActionSequence
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode

class EmiOptionView(
    context: Context,
    private val emiConfig: EmiOptionConfig,
    val sdkContext: SdkContext
) : SubscriptionView(context) {

    private lateinit var optionIcon: ImageView
    private lateinit var optionTitle: TextView
    private lateinit var tenuresLabel: TextView
    private lateinit var optionLayout: LinearLayout
    /**
     * This is assigned only when tenureSpec yields a value, and it is read only from the tenure
     * handlers.
     */
    private lateinit var tenures: List<Map<String, *>>
    /**
     * This is the key looked up in each tenure map to get the text shown for that tenure.
     */
    private var tenureKey: String? = null
    private var optionValue: JsonNode? = null

    override val subscriptionMultiplexer = SubscriptionMultiplexer()

    /**
     * These scope variables are named after the config id, and only onOptionSelected writes them.
     */
    private val nodeValueVar: ScopeVariable<JsonNode> = sdkContext.scope.variable(
        (emiConfig.id + ".value"), DataTypes.JSONNODE)
    private val validVar: ScopeVariable<Boolean> = sdkContext.scope.variable(
        (emiConfig.id + ".valid"), DataTypes.BOOLEAN)

    private lateinit var onClickAction: ActionSequence

    private val imgSrcSpec: ValueSpec<String> = emiConfig.imgSrc.toValueSpec(sdkContext)
    private val labelSpec: ValueSpec<String> = emiConfig.label.toValueSpec(sdkContext)
    private val tenureLabelSpec: ValueSpec<String> = emiConfig.tenureLabel.toValueSpec(sdkContext)
    private val tenureSpec: ValueSpec<JsonNode> = emiConfig.tenure.toValueSpec(sdkContext)
    private val optionValueSpec: ValueSpec<JsonNode>? = emiConfig.optionValue?.let {
        it.toValueSpec(sdkContext)
    }
    private val minAmountSpec: ValueSpec<String>? = emiConfig.minAmount?.let { it.toValueSpec(sdkContext) }
    private val emiValidSpec: ValueSpec<Boolean>? = emiConfig.emiValid?.let { it.toValueSpec(sdkContext) }
    /**
     * This starts as false and changes only through emiValidSpec. Without that spec, clicks never
     * publish a value and always show the minimum-amount dialog.
     */
    private var emiValid: Boolean? = false
    private var minAmount = ""


    val config: EmiOptionConfig get() = emiConfig

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.bd_layout_emi_option, this)

        optionLayout = findViewById(R.id.bd_emi_option)
        optionIcon = findViewById(R.id.emi_option_icon)

        optionTitle = findViewById(R.id.emi_option_title)
        tenuresLabel = findViewById(R.id.emi_tenures_label)

        // The icon is decoded as a square one-twelfth of the screen width. For example, a
        // 1080px-wide screen gives a 90x90 icon.
        val imgSize: Int = resources.displayMetrics.widthPixels / 12
        imgSrcSpec.value()?.let {
            optionIcon.setImageBitmap(ImageLoader.decodeImage(context, it, imgSize, imgSize))
        }
        subscriptionMultiplexer.watch(imgSrcSpec) {
            optionIcon.setImageBitmap(ImageLoader.decodeImage(context, it, imgSize, imgSize))
        }

        labelSpec.value()?.let { optionTitle.text = it }
        subscriptionMultiplexer.watch(labelSpec) { optionTitle.text = it }

        // This must run before the tenure handling below, because buildTenureText reads tenureKey.
        // A later change to the key does not rebuild the tenure text that is already shown.
        tenureLabelSpec.value()?.let { tenureKey = it }
        subscriptionMultiplexer.watch(tenureLabelSpec) { tenureKey = it }

        tenureSpec.value()?.let {
            // The JSON is converted to a raw List and then cast without a check. Each element is
            // used as a map, so it must be a JSON object.
            tenures = JsonUtil.treeToValue(it, List::class.java) as List<Map<String, *>>
            tenuresLabel.text = buildTenureText(tenures)
        }
        subscriptionMultiplexer.watch(tenureSpec) {
            tenures = JsonUtil.treeToValue(it, List::class.java) as List<Map<String, *>>
            // Unlike the initial read, an empty update keeps the previous tenure text.
            if (tenures.isNotEmpty()) tenuresLabel.text = buildTenureText(tenures)

        }

        optionValueSpec?.let {
            it.value()?.let {initialValue ->
                optionValue = initialValue
            }
            subscriptionMultiplexer.watch(it) {
                this.optionValue = it
            }
        }
        minAmountSpec?.let {
            it.value()?.let { initialValue ->
                minAmount = initialValue
            }
            subscriptionMultiplexer.watch(it) {
                minAmount = it
            }
        }
        emiValidSpec?.let {
            it.value()?.let {
                emiValid = it
            }
            subscriptionMultiplexer.watch(it) {
                emiValid = it
            }
        }

        // The listener is attached even when no onClick is configured, so the validity check and
        // the minimum-amount dialog still run.
        optionLayout.setOnClickListener(this::onOptionClick)

        // This is the only place onClickAction is assigned, which is why onOptionClick checks
        // isInitialized.
        emiConfig.onClick?.let {
            onClickAction = it.toActionSequence(sdkContext, context)
            setClickable(true)
            ViewUtils.applyClickBackground(optionLayout)
        }
    }

    fun showMinAmountMessage(){
        val msg = "Oops! To opt this option, the minimum of $minAmount/- is required."
        ViewUtils.showConfirmationDialog(context, msg, "Ok", null, true)
    }

    /**
     * This joins each tenure's tenureKey value with commas after a leading space. For example,
     * with key "m" and tenures [{m:3},{m:6}], the result is "EMI Tenure:  3,6".
     */
    private fun buildTenureText(tenures: List<Map<String, *>>): String {
        var tenureText = "EMI Tenure: "
        for(i in tenures.indices) {
            if (i > 0) tenureText += "," + tenures[i][tenureKey]
            else tenureText += " " + tenures[i][tenureKey]
        }
        return tenureText
    }

    fun onOptionSelected(optionValue: JsonNode) {
        // Both results are evaluated and discarded
        TAG
        "optionValue : $optionValue"

        // Publishing only happens when emiValid is true. The valid flag is set before the value.
        if (emiValid!!) {
            validVar.set(true)
            nodeValueVar.set(optionValue)
        }
    }

    /**
     * optionValue is published first, if set. Then a false emiValid shows the minimum-amount
     * message and anything else runs the onClick actions, when configured.
     */
    private fun onOptionClick(v: View) {
        optionValue?.let { onOptionSelected(it) }
        if(emiValid == false){
            showMinAmountMessage()
        }else if (::onClickAction.isInitialized) onClickAction.execute()
    }
}
