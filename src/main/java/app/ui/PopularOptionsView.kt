/*
 * Shows a grid of image buttons built from a list of option maps and keeps scope variables under
 * the component id in step: ".valid", ".value", ".data", and a watched ".reset". Each config spec
 * is read once for its current value and then watched through the subscription multiplexer, so
 * later changes rebuild the grid, move the checked button or update the label. A click or a
 * restored earlier value goes through selectOption, which stores the option id and the matching
 * option map, runs the onSelect sequence and marks the field valid.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.customviews.RadioGridGroup
import com.sydavik.sdk.v2.model.PopularOptionsConfig
import com.sydavik.sdk.v2.model.toActionSequence
import com.sydavik.sdk.v2.utilities.JsonUtil
import app.util.ImageLoader
import com.fasterxml.jackson.databind.JsonNode

internal class PopularOptionsView(
    context: Context,
    val config: PopularOptionsConfig,
    val sdkContext: SdkContext
) : SubscriptionView(context) {
    private val requiredSpec = config.required?.toValueSpec<Boolean>(sdkContext)
    /**
     * When required resolves to true this starts false, so the field stays invalid until
     * selectOption runs or a reset finds required false.
     */
    private val validity = sdkContext.scope.variable(config.id + ".valid", DataTypes.BOOLEAN)
    private val labelSpec = config.label?.toValueSpec<String>(sdkContext)
    private lateinit var popularOptionLabel: TextView
    private val optionIdSpec = config.optionId.toValueSpec<String>(sdkContext)
    /**
     * Holds the map key under which each option stores its id, not an id itself; buttons are
     * tagged and matched through it[optionId].
     */
    private lateinit var optionId: String
    private val optionImageSpec = config.optionImage.toValueSpec<String>(sdkContext)
    /**
     * Likewise a map key: addOption reads each option's image string from it[imageUrl].
     */
    private lateinit var imageUrl: String
    private val optionsSpec = config.options.toValueSpec<JsonNode>(sdkContext)
    private val dropdownValueSpec = config.dropdownValue?.toValueSpec<String>(sdkContext)
    private val selectedValue = sdkContext.scope.variable(config.id + ".value", DataTypes.STRING)
    private val selectedData = sdkContext.scope.variable(config.id + ".data", DataTypes.JSONNODE)
    private val onSelectSequence = config.onSelect?.toActionSequence(sdkContext, context)
    private lateinit var popularOptions: List<Map<String, Any?>>
    private lateinit var radioGroup: RadioGridGroup
    override val subscriptionMultiplexer = SubscriptionMultiplexer()

    init {
        setupView()
    }

    private fun setupView() {
        View.inflate(context, R.layout.bd_layout_popular_option, this)
        popularOptionLabel = findViewById(R.id.bd_popular_options_label)
        radioGroup = findViewById(R.id.bd_popular_options)
        radioGroup.setOnCheckedChangeListener(object : RadioGridGroup.OnCheckedChangeListener {
            override fun onClick(v: View?) {
                // Negative ids are ignored; buttons carry their list index as id, so any button
                // built by addOption passes.
                if (v != null && v.id > -1) {
                    selectOption(v.getTag() as String)
                }
            }
        })

        requiredSpec?.let { spec ->
            spec.value()?.let {
                validity.set(!it)
            }
            subscriptionMultiplexer.watch(spec) {

                validity.set(!it)
            }
        }

        labelSpec?.let { spec ->
            spec.value()?.let {
                popularOptionLabel.text = it
                popularOptionLabel.visibility = View.VISIBLE
            }
            subscriptionMultiplexer.watch(spec) {
                popularOptionLabel.text = it
                popularOptionLabel.visibility = View.VISIBLE
            }
        }

        // The key specs are resolved before the options because addOption reads optionId and
        // imageUrl while building buttons.
        optionIdSpec.value()?.let { optionId = it }
        subscriptionMultiplexer.watch(optionIdSpec) { optionId = it }

        optionImageSpec.value()?.let { imageUrl = it }
        subscriptionMultiplexer.watch(optionImageSpec) { imageUrl = it }

        optionsSpec.value()?.let {
            popularOptions = JsonUtil.treeToValue(
                it,
                List::class.java
            ) as List<Map<String, Any?>>
            popularOptions.forEachIndexed { i, it -> addOption(it, i) }
        }
        subscriptionMultiplexer.watch(optionsSpec) {
            // Old buttons are removed first, so a new options list replaces the grid instead of
            // adding to it.
            radioGroup.removeAllViews()
            popularOptions = JsonUtil.treeToValue(
                it,
                List::class.java
            ) as List<Map<String, Any?>>

            popularOptions.forEachIndexed { i, it -> addOption(it, i) }
        }

        dropdownValueSpec?.let { spec ->
            subscriptionMultiplexer.watch(spec) { bankId ->

                val index = popularOptions.indexOfFirst { it[optionId] == bankId }

                // Passes -1 for an unmatched bankId, the same value the reset handler uses to
                // clear the check.
                radioGroup.checkById(if (index > -1) index else -1)

            }
        }

        subscriptionMultiplexer.watch(sdkContext.scope.variable(config.id + ".reset", DataTypes.BOOLEAN)) {
            requiredSpec?.let { spec ->
                spec.value()?.let {
                    validity.set(!it)
                }
            }
            // Reset restores validity from required, empties the stored data, sets the sentinel
            // "none" and clears the checked button.
            selectedData.set(JsonUtil.valueToTree(""))
            selectedValue.set("none")
            radioGroup.checkById(-1)
        }

        // A value already in scope other than "none" is checked and selected again, so that choice
        // is shown when the view is built.
        selectedValue.get()?.takeIf { it != "none" }?.let { selected ->
            optionsSpec.value()?.let {
                val options = JsonUtil.treeToValue(
                    it,
                    List::class.java
                ) as List<Map<String, Any?>>
                val index = options.indexOfFirst { it[optionId] == selected }
                radioGroup.checkById(if (index > -1) index else -1)
                selectOption(selected)
            }
        }

    }

    private fun addOption(it: Map<String, Any?>, index: Int) {
        // Options with no value under the image key get no button, while later buttons still keep
        // their list index as id.
        imageUrl.let { id ->
            it[id]?.let { imageString ->
                val width = (context.resources.displayMetrics.widthPixels / 4.5).toInt()
                val offset = (width * 0.4).toInt()
                val padding = ((width * 0.1)).toInt()
                val bitmap =
                    ImageLoader.decodeImage(context, imageString as String, width, offset)
                val button = ImageButton(context)
                button.id = index
                // The tag is what the click handler passes to selectOption; a missing or
                // non-string id becomes an empty string.
                button.tag = it[optionId] as? String ?: ""
                button.setPadding(padding, padding, padding, padding)
                button.background = ContextCompat.getDrawable(
                    button.context, R.drawable.bd_bg_popular_option_unselect
                )
                button.setImageBitmap(bitmap)
                radioGroup.addView(button)
            }
        }
    }

    private fun selectOption(selectedOptionId: String) {
        selectedValue.set(selectedOptionId)
        val option = popularOptions.find { it[optionId] == selectedOptionId }
        option?.let {
            onSelectSequence?.execute()
            selectedData.set(JsonUtil.valueToTree(option))
        }
        // Validity becomes true even when no option map matches the id, though the data write and
        // onSelect are then skipped.
        validity.set(true)
    }
}
