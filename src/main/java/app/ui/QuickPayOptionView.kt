/*
 * Builds one quick-pay row for a saved card, showing a network icon, a label with the last digits
 * of the masked value, and a delete icon. Config expressions become ValueSpecs through sdkContext.
 * bindValues reads each one once and then watches it through subscriptionMultiplexer to keep the
 * fields in step. Tapping the delete icon records this card as the selection in scope variables
 * and may run the configured onClick ActionSequence. A watch on should_delete_card_account removes
 * the selected card from order.savedCards. Other watches show the delete icon only while the panel
 * is open for this card. initViews must inflate and look up the child views before bindValues
 * runs, because bindValues writes to them.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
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
import com.sydavik.sdk.v2.model.NetworkConfig
import com.sydavik.sdk.v2.model.QuickPayOptionConfig
import com.sydavik.sdk.v2.model.toActionSequence
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode

/**
 * Used as its own click handler target; BaseView supplies the subscription wiring via the
 * overridden subscriptionMultiplexer.
 */
class QuickPayOptionView(context: Context, val config: QuickPayOptionConfig, val sdkContext: SdkContext) : BaseView(context) {
    private lateinit var labelView: TextView
    private lateinit var iconView: ImageView
    private lateinit var optionLayout: LinearLayout
    private lateinit var deleteIcon: ImageView
    /**
     * Stays true unless config.isOnclickApplicable yields a value.
     */
    private var onclickEnabled: Boolean = true
    /**
     * Matched against NetworkConfig.name in bindValues to choose the icon.
     */
    private var network: String = ""
    private var networks: Array<NetworkConfig>? = null
    private val cardAccountId: ValueSpec<String> = config.cardAccountId.toValueSpec(sdkContext)
    private val labelSpec: ValueSpec<String>? = config.label?.toValueSpec(sdkContext)
    private val maskedValue: ValueSpec<String> = config.masked_value.toValueSpec(sdkContext)
    private val localNetworks: ValueSpec<JsonNode> = config.localNetworks.toValueSpec(sdkContext)
    private var label: String = ""
    /**
     * Built from label, so label has to be read first in bindValues.
     */
    private var maskedLabel: String = ""
    private lateinit var onClickSequence: ActionSequence
    /**
     * Last value of current_panel_opened, compared with this row's cardAccountId to decide delete
     * icon visibility.
     */
    private var currentPanel: String = ""

    // Scope Variables
    private val selectedCardAccountIdVar: ScopeVariable<String> =
        sdkContext.scope.variable("selected_quick_pay_card_account_id", DataTypes.STRING)
    private val selectedMaskedCardVar: ScopeVariable<String> =
        sdkContext.scope.variable("selected_quick_pay_masked_card", DataTypes.STRING)
    private val shouldDeleteVar: ScopeVariable<Boolean> =
        sdkContext.scope.variable("should_delete_card_account", DataTypes.BOOLEAN)
    private val savedCardsVar: ScopeVariable<JsonNode> =
        sdkContext.scope.variable("order.savedCards", DataTypes.JSONNODE)
    private val panelOpenedVar: ScopeVariable<Boolean> =
        sdkContext.scope.variable("is_panel_opened", DataTypes.BOOLEAN)
    private val currentPanelVar: ScopeVariable<String> =
        sdkContext.scope.variable("current_panel_opened", DataTypes.STRING)
    /**
     * Holds every watch registered in bindValues.
     */
    override val subscriptionMultiplexer: SubscriptionMultiplexer = SubscriptionMultiplexer()

    init {
        val selectedcard = this.sdkContext.scope.get("selected_quick_pay_card_account_id",DataTypes.STRING)
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.bd_layout_quickpay_option, this)

        optionLayout = findViewById(R.id.bd_quickpay_payment_option_item)
        iconView = findViewById(R.id.quickpay_option_icon)
        labelView = findViewById(R.id.quickpay_option_label)
        deleteIcon = findViewById(R.id.quickpay_option_delete_icon)

        // Sets the placeholder icon so the row has an image before any network match is found.
        setPayIconImg(null)

        val screenWidth: Int = context.resources.displayMetrics.widthPixels
        // Integer division, so on a 1080 px wide screen the icon is 98 px square.
        val iconSize = screenWidth / 11
        val svg = "data:image/svg+xml;base64,CjxzdmcgeG1sbnM9Imh0dHA6Ly93d3cudzMub3JnLzIwMDAvc3ZnIiB2aWV3Qm94PSIwIDAgMTUuNTU1IDIwIj4KICA8cGF0aCBpZD0iUGF0aF8zMDE5OSIgZGF0YS1uYW1lPSJQYXRoIDMwMTk5IiBkPSJNNi4xMTEsMjAuNzc4QTIuMjI5LDIuMjI5LDAsMCwwLDguMzMzLDIzaDguODg5YTIuMjI5LDIuMjI5LDAsMCwwLDIuMjIyLTIuMjIyVjcuNDQ0SDYuMTExWk04LjMzMyw5LjY2N2g4Ljg4OVYyMC43NzhIOC4zMzNabTguMzMzLTUuNTU2TDE1LjU1NiwzSDEwTDguODg5LDQuMTExSDVWNi4zMzNIMjAuNTU2VjQuMTExWiIgdHJhbnNmb3JtPSJ0cmFuc2xhdGUoLTUgLTMpIiBmaWxsPSIjMzMzIi8+Cjwvc3ZnPgo="
        val bitmap: android.graphics.Bitmap? = ImageLoader.decodeImage(context, svg, iconSize, iconSize)
        // A failed decode leaves the delete icon with no drawable.
        val drawable: Drawable? = if (bitmap != null) BitmapDrawable(context.resources, bitmap) else null
        deleteIcon.setImageDrawable(drawable)
        // The container and its children are made non-clickable; in this class only the delete
        // icon gets a click listener.
        this.setClickable(false)
        optionLayout.setClickable(false)
        iconView.setClickable(false)
        labelView.setClickable(false)
        bindValues()
    }

    private fun bindValues() {

        // The value must be a Boolean, or the cast throws ClassCastException.
        config.isOnclickApplicable?.let { exp ->
            exp.toValueSpec<Any?>(sdkContext)?.let { spec ->
                spec.value()?.let { value -> onclickEnabled = value as Boolean }

                subscriptionMultiplexer.watch(spec) { onclickEnabled = it as Boolean }
            }
        }

        config.network.toValueSpec<String>(sdkContext).let { spec ->
            spec.value()?.let { value -> network = value }

            subscriptionMultiplexer.watch(spec) { network = it }
        }

        // Parses the JSON array into NetworkConfig entries now, and again whenever localNetworks
        // changes.
        localNetworks.value()?.let { node ->
            networks = JsonUtil.treeToValue(node, Array<NetworkConfig>::class.java as Class<Array<NetworkConfig>>)
        }
        subscriptionMultiplexer.watch(localNetworks) { newValue ->
            networks = JsonUtil.treeToValue<Array<NetworkConfig>>(
                newValue,
                Array<NetworkConfig>::class.java as Class<Array<NetworkConfig>>,
            )
        }
        // The icon is chosen once here, using the current network and networks; if several entries
        // share the name, the last match's icon is kept.
        networks?.forEach { network ->
            if(this.network == network.name){
                setPayIconImg(network.networkIcon)
            }
        }

        labelSpec?.let {
            it.value()?.let { value -> label = value }

            subscriptionMultiplexer.watch(it) { label = it }
        }

        // For example, label "Visa" and masked value "XXXX1234" give "Visa 1234"; values shorter
        // than four characters are kept whole, and an empty label leaves a leading space.
        maskedValue.value()?.let { value ->
            maskedLabel = "$label ${value.takeLast(4)}"
        }

        // Rebuilds the text with whatever label holds at the moment the masked value changes.
        subscriptionMultiplexer.watch(maskedValue) { newValue ->
            maskedLabel = "$label ${newValue.takeLast(4)}"
            labelView.text = maskedLabel
        }

        labelView.text = this.maskedLabel

        // onClickSequence is only initialized when onClick is configured; onOptionClicked checks
        // isInitialized before using it.
        config.onClick?.let{ onClick ->
            onClickSequence = onClick.toActionSequence(sdkContext, context)
        }
        deleteIcon.setOnClickListener {
            onOptionClicked(this, it)
        }


        // When the delete flag turns true, this removes the selected card from the saved cards
        // list.
        subscriptionMultiplexer.watch(shouldDeleteVar) { shouldDelete ->
            if (shouldDelete) {
                savedCardsVar.get()?.let { node ->
                    val cardsJson = JsonUtil.treeToValue(node, List::class.java) as MutableList<Map<String, *>>
                    val cards = JsonUtil.treeToValue(node, List::class.java) as MutableList<Map<String, *>>

                    for (i in cards.indices) {
                        val card = cards[i]
                        // Reads the selected id straight from scope; a card without
                        // "cardaccountid" compares as the string "null".
                        if (sdkContext.scope.get(
                                "selected_quick_pay_card_account_id",
                                DataTypes.STRING
                            ) == card["cardaccountid"].toString()
                        ) {
                            TAG
                            val deleteCardBody = "Deleting card ${card["cardaccountid"]}"
                            cardsJson.removeAt(i)
                            // Records whether any saved cards remain after the removal.
                            if (cardsJson.isEmpty()) {
                                sdkContext.scope.set("isSavedCardListEmpty", DataTypes.BOOLEAN, true)
                            } else {
                                sdkContext.scope.set("isSavedCardListEmpty", DataTypes.BOOLEAN, false)
                            }
                            // Writes the shortened list back as a JsonNode, replacing
                            // order.savedCards.
                            savedCardsVar.set(JsonUtil.valueToTree(cardsJson))
                        }
                    }

                }
            }
        }

        // The delete icon is shown only while the panel is open and the current panel id equals
        // this card's account id.
        subscriptionMultiplexer.watch(panelOpenedVar) { isPanelOpen ->
            if (isPanelOpen && currentPanel == cardAccountId.value()) {
                deleteIcon.visibility = View.VISIBLE
            } else {
                deleteIcon.visibility = View.GONE
            }
        }

        // Subscribe to panel change
        subscriptionMultiplexer.watch(currentPanelVar) { newPanelCardId ->
            currentPanel = newPanelCardId
            // Uses the same rule as the panel-open watch; a null is_panel_opened counts as closed.
            deleteIcon.visibility = if (panelOpenedVar.get() == true && currentPanel == cardAccountId.value()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Called with this view from the delete icon's listener.
     */
    private fun onOptionClicked(option: QuickPayOptionView, view: View) {
        // Update selection
        option.selectedCardAccountIdVar.set(option.cardAccountId.value()!!)
        option.selectedMaskedCardVar.set(option.maskedValue.value()?.takeLast(6)!!)
        // Nothing runs when no onClick sequence was configured
        if (!option::onClickSequence.isInitialized) return
        val sequence = option.onClickSequence
        // Trigger visual feedback
        if(!option.onclickEnabled){
            option.let { ViewUtils.applyClickBackground(it) }
            sequence.execute()
        }
    }

    /**
     * A null icon falls back to the inline placeholder image; the icon is sized to one eleventh of
     * the screen width, like the delete icon.
     */
    private fun setPayIconImg(
        icon: String?) {
        var imgRef: String? = icon
        if (imgRef == null) {
            val placeholderPng = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAACIAAAAiCAYAAAA6RwvCAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAANUSURBVHgBzVhLUttAEH0j44TsfARxgpATYE4AOUFwEajKyvYihckGe0NcxUL2KlXBFOQEgRNgToBzgugGsMMErE73aCQbWbL8ESRv4ZHGmumnme6e1wL+E6hZHq44p4VleJs8ak2BVj3A5gkK8h8BtxbgElQPNLjqI3/eqpZup517KiI155tN6lWZzW2NGuZrMeSae+kPiZnpz0B/Gs3qJzfNxkQisgJvlHdAoIp5uEdEFxbo/LC624sb88X5vvoIVbSUKgsxf5xq3ZHVmLRCiURkFaDyl2YyF0SlZnWnixlQc062oOhgOMfDetLqxBKRt/KU9VMmIEL7Hrn6LPs9Tui4DqWEkDsg7/1RzGqq8UHDlVBE1a/VnRYywL5zXCGlHCSszBMiOirU4DprEnFk+pR7N7rK1uiD4phCgv2hkTUJgZ6Tt1psGFsYI6JD1I8Ol52yjmdCn/0NOt9QRbuBwVL4hMr7DMlrRAePDpgHo/4g28HOW2LnvSTk5cWD1BD6xo0wbVY+rowRaXUIC4DnHAuKvVbnmrfDvqPcipDTW6PTtrAiauOFwLYuJBsv40HbXjK9a9I8groJ41xkjAFn5xw4t6ic2D7TnbJM+63ODV4YbPeG7Uq6CKPGxjO8dRrMoWnL9ZLpKJDfGYssoyYCDmMUQyKpUPnfWAypckNvjb8aykY63IR2LkjUmO0JfcRlxVVIGxjkmGi7AGyYl9FEOKZ/CbvPfPxPGhX4SrSdB2LL903VC4lw05VfjuvNiaMDX4m2c4BVW1FfsL6VRjtrH9b5awwclncbfFuPGeciYxgpCRHZPjGDmtNp8V2ZJcD6rJJwVhgJeSriulnZLmliw78ffP2h1KkcgnhO+DoWovCDrpCITjoJoiVL1NonWnyJFh5NdE8U2qhoEVmHjLHX7sjW18XGvW8LsUS0hmRhq8mwtsySjJBQBNl+LZ6jVUFqOcE+U2+WtxuYE5EizbW4nDicppwIMF5geVw67p5hBrAkLIrzY94CK4BfdA/qOqx9uB6rOH677lFCySkZM2flNrg03eTJdaaepkibugjn3CfV2oegb1j9h/LBNodYWKTzzw/FaWHhIjyK8LMEvCI781tEPktAH57yWQJXkq0XKVP/Gf4CLm+fwcqSXmsAAAAASUVORK5CYII="
            imgRef = placeholderPng
        }
        val context = context
        val screenWidth: Int = context.resources.displayMetrics.widthPixels
        val iconSize = screenWidth / 11
        val bitmap =
            ImageLoader.decodeImage(context, imgRef, iconSize, iconSize)
        val drawable: Drawable? =
            if (bitmap != null) BitmapDrawable(context.resources, bitmap) else null
        // A null bitmap clears the icon.
        iconView.setImageDrawable(drawable)
    }
}
