/*
 * A card-number input view that strips dashes from typed text, picks a card network by matching
 * each known network's regex, and puts dashes back in groups. It then checks the digits in order:
 * blank, unsupported network, Luhn checksum, and allowed BIN. Network lists come from two
 * JSON-backed specs, which are merged so supported networks come first and are flagged allowed.
 * Each text change flows from the TextWatcher into onCardNumberChanged, which restyles the field,
 * validates it, and writes value, validity, completeness, first six, last four and the selected
 * network into scope variables keyed by config.id. Whether an error message shows is decided
 * separately in updateErrorState, driven by typing direction, focus loss and the showError
 * variable.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.CardNumberConfig
import com.sydavik.sdk.v2.model.NetworkConfig
import com.sydavik.sdk.v2.model.toActionSequence
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.sydavik.sdk.v2.utilities.LOG
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.util.ImageLoader
import app.util.ViewUtils
import java.util.Locale

class CardNumberView(
    context: Context,
    val config: CardNumberConfig,
    val sdkContext: SdkContext
) : SubscriptionView(context) {

    override val subscriptionMultiplexer = SubscriptionMultiplexer()
    var cardNumber = ""
    lateinit var cardNumLayout: TextInputLayout
    lateinit var cardNumEditText: TextInputEditText
    /**
     * Starts as BLANK_CARD, is replaced on every text change by the result of validateCardNumber,
     * and is read by updateErrorState.
     */
    var validationState: CardValidationResult = CardValidationResult.BLANK_CARD
    /**
     * Guards against re-entry: the watcher edits the Editable it receives, which calls
     * afterTextChanged again, and those nested calls are ignored while this is true.
     */
    var updatingText = false
    var selectedNetwork: NetworkConfig = DEFAULT_NETWORK
    /**
     * True when the latest digit string is at least as long as the previous one, so deleting
     * digits holds back most error messages in updateErrorState.
     */
    var lengthIncreased: Boolean = true
    var supportedNetworks: Array<NetworkConfig>? = null
    var allCardNetworks: Array<NetworkConfig>? = null
    /**
     * Holds supported networks first, then the remaining known networks, and is rebuilt by
     * combineNetworks; regex lookup takes the first match, so this order decides which network
     * wins when several match.
     */
    val combinedNetworks = mutableListOf<NetworkConfig>()
    /**
     * Six-digit prefixes read from the comma-separated allowed_bins scope string; null turns the
     * BIN check off.
     */
    var allowedBins: Array<String>? = null

    /**
     * Set when the field loses focus with text in it, passed to ViewUtils.showInputError, and
     * cleared at the end of updateErrorState.
     */
    var focusChanged: Boolean = false

    companion object {
        /**
         * Fallback used when no network regex matches; other code compares names against it to
         * spot an unrecognized card, and its maxLength caps networks that have none.
         */
        val DEFAULT_NETWORK = NetworkConfig("data:image/svg+xml;base64,PHN2ZyBpZD0iTGF5ZXJfMSIgZGF0YS1uYW1lPSJMYXllciAxIiB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHZpZXdCb3g9IjAgMCA1MCA1MCI+PGRlZnM+PHN0eWxlPi5jbHMtMXtmaWxsOiNmZmY7fS5jbHMtMntmaWxsOiM2OTY5Njk7fS5jbHMtM3tmaWxsOiNlOGU4ZTg7fS5jbHMtNHtmaWxsOiNlMWUxZTE7fTwvc3R5bGU+PC9kZWZzPjxyZWN0IGNsYXNzPSJjbHMtMSIgeD0iMC41NiIgeT0iMTAuNSIgd2lkdGg9IjQ4Ljg4IiBoZWlnaHQ9IjI5IiByeD0iMi41OSIvPjxwYXRoIGNsYXNzPSJjbHMtMiIgZD0iTTQ3LjYsMzkuNzlIMi40QTIuMTQsMi4xNCwwLDAsMSwuMjgsMzcuNjVWMTIuMzVBMi4xMywyLjEzLDAsMCwxLDIuNCwxMC4yMUg0Ny42YTIuMTQsMi4xNCwwLDAsMSwyLjEyLDIuMTR2MjUuM2EyLjEzLDIuMTMsMCwwLDEtMi4xMiwyLjE0Wm0tNDUuMi0yOUExLjU2LDEuNTYsMCwwLDAsLjg0LDEyLjM1djI1LjNBMS41NywxLjU3LDAsMCwwLDIuNCwzOS4yMkg0Ny42YTEuNTcsMS41NywwLDAsMCwxLjU2LTEuNTdWMTIuMzVhMS41NiwxLjU2LDAsMCwwLTEuNTYtMS41NloiLz48cmVjdCBjbGFzcz0iY2xzLTMiIHg9IjAuNTYiIHk9IjE2LjU3IiB3aWR0aD0iNDguODgiIGhlaWdodD0iNy4yNSIvPjxwYXRoIGNsYXNzPSJjbHMtNCIgZD0iTTM4Ljc2LDE2LjU5bC0uMTMuMTQtNy4xLDcuMDlINDkuNDZWMTYuNTlaIi8+PHBhdGggY2xhc3M9ImNscy0yIiBkPSJNNDkuNDQsMjQuMUguNTZhLjI4LjI4LDAsMCwxLS4yOC0uMjhWMTYuNTlhLjI3LjI3LDAsMCwxLC4yOC0uMjhINDkuNDRhLjI3LjI3LDAsMCwxLC4yOC4yOGgwdjcuMjVBLjI4LjI4LDAsMCwxLDQ5LjQ0LDI0LjFaTS44NCwyMy41NEg0OS4xNlYxNi44NUguODRaIi8+PHBhdGggY2xhc3M9ImNscy0yIiBkPSJNMzIuNTgsMjkuNDhINC41MmEuMjguMjgsMCwwLDEtLjI1LS4zMi4zLjMsMCwwLDEsLjI1LS4yNUgzMi41OGEuMjguMjgsMCwwLDEsLjI1LjMyQS4yOC4yOCwwLDAsMSwzMi41OCwyOS40OFoiLz48cGF0aCBjbGFzcz0iY2xzLTIiIGQ9Ik0xMC4wNiwzNC42OEg0LjUyYS4yOS4yOSwwLDAsMSwwLS41N2g1LjU0YS4yOS4yOSwwLDEsMSwwLC41N1oiLz48cGF0aCBjbGFzcz0iY2xzLTIiIGQ9Ik0yNi4zNiwzNC41N2gtMTJhLjI4LjI4LDAsMCwxLS4yOC0uMjguMjkuMjksMCwwLDEsLjI4LS4yOGgxMmEuMjguMjgsMCwwLDEsMCwuNTZaIi8+PHBhdGggY2xhc3M9ImNscy00IiBkPSJNNDQuMzksMzQuNTlINDEuODVWMzBoMi41NFoiLz48cGF0aCBjbGFzcz0iY2xzLTMiIGQ9Ik00MiwzMi4zMUEyLjg3LDIuODcsMCwwLDEsNDMuMTIsMzBhMi45LDIuOSwwLDEsMCwwLDQuNTZBMi44OSwyLjg5LDAsMCwxLDQyLDMyLjMxIi8+PHBhdGggY2xhc3M9ImNscy0zIiBkPSJNNDcuODEsMzIuMzFhMi45LDIuOSwwLDAsMS0yLjksMi45LDIuODYsMi44NiwwLDAsMS0xLjc5LS42MiwyLjkxLDIuOTEsMCwwLDAsMC00LjU2LDIuODYsMi44NiwwLDAsMSwxLjc5LS42MiwyLjksMi45LDAsMCwxLDIuOSwyLjkiLz48L3N2Zz4=", "unknown", null, null, false, null, 19)

        fun applyNetworkStyle(view: CardNumberView) {
            val network = view.selectedNetwork
            val text = view.cardNumEditText
            // The cap counts dashes because it filters the displayed text; for example, a cap of
            // 19 allows 16 digits in four groups plus 3 dashes.
            val maxLength = network.maxLength ?: DEFAULT_NETWORK.maxLength!!
            text.filters = arrayOf(InputFilter.LengthFilter(maxLength))

            val context = text.context
            val imageUrl: String = network.networkIcon ?: DEFAULT_NETWORK.networkIcon!!
            // The icon is a square one eleventh of the screen width, using integer division; for
            // example, a 1080 px wide display gives 98 px.
            val size: Int = context.resources.displayMetrics.widthPixels / 11
            val bitmap = ImageLoader.decodeImage(context, imageUrl, size, size)
            // A failed decode leaves bitmap null, which removes any end drawable from the field.
            val compoundDrawable = bitmap?.let { BitmapDrawable(context.resources, it) }
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, compoundDrawable, null)
        }

        fun onFocusChanged(
            view: CardNumberView,
            editTextView: View?,
            hasFocus: Boolean
        ) {
            // Losing focus on an empty field does nothing; with text, it marks the next error
            // update as focus-driven and runs the configured blur actions.
            if (!hasFocus && view.cardNumber.isNotEmpty()) {
                view.focusChanged = true
                view.onBlurActions?.execute()
            } else if (hasFocus) {
                // This branch runs only on gaining focus.
                view.responderVariable.set(view.config.id)
                "currentResponder:: ${view.responderVariable.get()}".LOG(view.TAG)
            }
        }
    }

    /**
     * Per-field variables are namespaced by config.id, so several card fields can share one scope;
     * responder.current is the single shared name.
     */
    val valueVariable = sdkContext.scope.variable("${config.id}.value", DataTypes.STRING)
    val validVariable = sdkContext.scope.variable("${config.id}.valid", DataTypes.BOOLEAN)
    val selectedNetworkVariable = sdkContext.scope.variable("${config.id}.selectedNetwork", DataTypes.JSONNODE)
    val firstSixVariable = sdkContext.scope.variable("${config.id}.cardfirstsixno", DataTypes.STRING)
    val showErrorVariable = sdkContext.scope.variable("${config.id}.showError", DataTypes.BOOLEAN)
    val completeVariable = sdkContext.scope.variable("${config.id}.complete", DataTypes.BOOLEAN)
    val responderVariable = sdkContext.scope.variable("responder.current", DataTypes.STRING)
    val lastFourVariable = sdkContext.scope.variable("${config.id}.cardLastFourDigit", DataTypes.STRING)

    /**
     * Specs are resolved against sdkContext, and the optional ones stay null when the config
     * leaves them out.
     */
    val requiredSpec: ValueSpec<Boolean>? = config.required?.toValueSpec(sdkContext)
    val labelSpec: ValueSpec<String>? = config.label?.toValueSpec(sdkContext)
    val supportedNetworksSpec: ValueSpec<JsonNode> =  config.supportedNetworks.toValueSpec(sdkContext)
    val allNetworksSpec: ValueSpec<JsonNode> = config.allCardNetworks.toValueSpec(sdkContext)
    val focusSpec: ValueSpec<Boolean>? = config.focusOn?.toValueSpec(sdkContext)
    val onBlurActions = config.onBlur?.toActionSequence(sdkContext, context)

    /**
     * Runs after every property initializer above it, so the scope variables, specs and
     * onBlurActions are ready when initView reads them.
     */
    init {
        initView()
    }

    fun updateLastFour() {
        // takeLast returns the whole string when there are fewer than four digits, so "42" stays
        // "42".
        val last4Digits = cardNumber.takeLast(4)
        lastFourVariable.set(last4Digits)

        "Last four Digit:: ${lastFourVariable.get()}".LOG(TAG)

    }


    fun initView() {
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children.
        View.inflate(context, R.layout.bd_layout_card_number, this)

        cardNumLayout = findViewById(R.id.bd_card_number_layout)
        cardNumEditText = findViewById<TextInputEditText>(R.id.bd_card_number_edit_text).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (!updatingText) {
                        updatingText = true
                        // Only dashes are stripped; it is the bare digit string that is used for
                        // matching and passed on.
                        s?.toString()?.replace("-", "")?.let {
                            // The first network whose non-blank regex finds a match anywhere in
                            // the digits wins, and onCardNumberChanged repeats this same lookup.
                            val generatedNetworkName = combinedNetworks.firstOrNull { network ->
                                val regex = network.regexPattern
                                !regex.isNullOrBlank() && regex.toRegex().containsMatchIn(it)
                            } ?: DEFAULT_NETWORK

                            selectedNetwork = generatedNetworkName

                            // Add a dash to make non amex card number look like xxxx-xxxx-xxxx-xxxx
                            if (selectedNetwork.name == "amex") {
                                // Rewrites the whole text without dashes, then inserts dashes at
                                // indexes 4 and 11 for 4-6-5 grouping, so "378282246310005"
                                // becomes "3782-822463-10005" (17 characters).
                                s.replace(0, s.length, it)
                                var cardNumIndexForDash = 4
                                while (cardNumIndexForDash < s.length) {
                                    if (s.toString()[cardNumIndexForDash] != '-')
                                        s.insert(cardNumIndexForDash, "-")
                                    cardNumIndexForDash += 7
                                }
                                onCardNumberChanged(it)
                            } else {
                                s.replace(0, s.length, it)

                                // Dashes land at indexes 4, 9 and 14 for groups of four, so
                                // "4242424242424242" becomes "4242-4242-4242-4242" (19
                                // characters).
                                var cardNumIndexForDash = 4
                                while (cardNumIndexForDash < s.length) {
                                    if (s.toString()[cardNumIndexForDash] != '-')
                                        s.insert(cardNumIndexForDash, "-")
                                    cardNumIndexForDash += 5
                                }
                                onCardNumberChanged(it)
                            }
                        }
                        // Cleared only after all edits are done, so the changes made above never
                        // start a second pass.
                        updatingText = false
                    }
                }
            })
            this.tag = config.id
        }

        // A required field starts invalid and an optional one valid, until the first text change
        // sets validity from the validation result.
        requiredSpec?.let { spec ->
            spec.value()?.let { validVariable.set(!it) }
            subscriptionMultiplexer.watch(spec) { validVariable.set(!it) }
        }

        labelSpec?.let { spec ->
            cardNumLayout.hint = spec.value()
            subscriptionMultiplexer.watch(spec) { cardNumLayout.hint = it }
        }

        // The first read only stores the list; combineNetworks runs once after both lists are
        // read, and each later change merges them again.
        supportedNetworksSpec?.let { spec ->
            spec.value()?.let{
                supportedNetworks = JsonUtil.treeToValue(it, Array<NetworkConfig>::class.java)
            }
            subscriptionMultiplexer.watch(spec) {
                supportedNetworks = JsonUtil.treeToValue(it, Array<NetworkConfig>::class.java)
                combineNetworks()
            }
        }

        allNetworksSpec?.let { spec ->
            spec.value()?.let{
                allCardNetworks = JsonUtil.treeToValue(it, Array<NetworkConfig>::class.java)
            }
            subscriptionMultiplexer.watch(spec) {
                allCardNetworks = JsonUtil.treeToValue(it, Array<NetworkConfig>::class.java)
                combineNetworks()
            }
        }

        // Builds the lookup list before any stored value is restored below.
        combineNetworks()

        // Any change to showError forces error display, as if the user had left the field or
        // submitted.
        subscriptionMultiplexer.watch(showErrorVariable) {
            updateErrorState(true)
        }

        subscriptionMultiplexer.watch(sdkContext.scope.variable("${config.id}.reset", DataTypes.BOOLEAN)) {
            // Clearing the text goes through the watcher, so a reset publishes a blank value and
            // the BLANK_CARD state.
            cardNumEditText.setText("")
        }

        val allowedBinsString = sdkContext.scope.get("allowed_bins", DataTypes.STRING)
        // For example, "411111,555555" becomes two prefixes; an absent string leaves the BIN check
        // off.
        allowedBins = allowedBinsString?.split(',')?.toTypedArray()

        // Restoring a stored value runs after the networks are merged, so the watcher can detect
        // its network and validate it again.
        valueVariable.get()?.let { cardNumEditText.setText(it) }

        focusSpec?.let { spec ->
            if (spec.value() == true) cardNumEditText.requestFocus()
            subscriptionMultiplexer.watch(spec) { if(it) cardNumEditText.requestFocus() }
        }

        // The focus listener, and with it the responder update, is attached only when blur actions
        // exist.
        val shouldAttachBlurListener = !(onBlurActions?.actions.isNullOrEmpty())

        if (shouldAttachBlurListener) {
            cardNumEditText.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(this, v, hasFocus)
            }
        }

        // Styles the empty field with the fallback network's icon and length cap before any input.
        applyNetworkStyle(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing focus can fire the focus listener with hasFocus false, which runs the blur
        // actions for a non-empty number.
        cardNumEditText.clearFocus()
    }

    fun validateCardNumber(cardNumber: String): CardValidationResult {
        var currentValidationState = CardValidationResult.VALID_CARD

        currentValidationState = when {

            // Order matters: blank input wins, then a recognized network not flagged allowed is
            // rejected before any checksum is computed.
            cardNumber.isBlank() -> CardValidationResult.BLANK_CARD

            selectedNetwork.name != DEFAULT_NETWORK.name && selectedNetwork.isAllowed != true -> CardValidationResult.CARD_NOT_SUPPORTED

            else -> run {

                // Luhn check: every character must be a digit or toInt throws, and starting from
                // the second-to-last digit, every other digit moving left is doubled, with 9
                // subtracted when the result is above 9.
                val len = cardNumber.length
                val luhnValue = IntArray(len)
                for (c in cardNumber.indices)
                    luhnValue[c] = cardNumber.substring(c, c + 1).toInt()

                for (c in len - 2 downTo 0 step 2) {
                    luhnValue[c] = luhnValue[c] * 2
                    if (luhnValue[c] > 9) luhnValue[c] = luhnValue[c] - 9
                }

                var sum = 0
                for (c in 0 until len)
                    sum += luhnValue[c]

                // For example, 79927398713 doubles its digits to 2, 7, 6, 4 and 9 and sums to 70,
                // so it passes; an unrecognized network fails even with a valid checksum.
                val isLuhnPass = (sum % 10 == 0) && selectedNetwork.name != DEFAULT_NETWORK.name

                if (isLuhnPass.not()) {
                    return@run CardValidationResult.INVALID_CARD
                }

                // The BIN check is skipped when there is no allowed list or the network is not
                // flagged allowed.
                if (allowedBins == null || selectedNetwork.isAllowed != true) {
                    return@run currentValidationState
                }

                val network = selectedNetwork.name.lowercase(Locale.ROOT)
                if (network == "amex") {
                    // Applies only at full length, when digits plus the dashes the formatter
                    // inserts (two for amex, three otherwise) equal maxLength; the first six
                    // digits must then appear in allowedBins.
                    val l = cardNumber.length + 2
                    if (l == selectedNetwork.maxLength) {
                        val cardBin = cardNumber.substring(0, 6)
                        if (!allowedBins!!.contains(cardBin)) return@run CardValidationResult.CARD_NOT_ALLOWED
                    }
                } else {
                    val l = cardNumber.length + 3
                    if (l == selectedNetwork.maxLength) {
                        val cardBin = cardNumber.substring(0, 6)
                        if (!allowedBins!!.contains(cardBin)) return@run CardValidationResult.CARD_NOT_ALLOWED
                    }
                }

                currentValidationState
            }
        }

        "currentValidationState:: $validationState".LOG(TAG)

        return currentValidationState
    }

    /**
     * viaFocusChangeOrOnClick is true only from the showError watcher, while typing passes false,
     * so typed updates show messages only when the length grew or the number reached full length.
     */
    fun updateErrorState(viaFocusChangeOrOnClick: Boolean) {
        val stateMessage = validationState.message
        when (validationState) {
            CardValidationResult.VALID_CARD -> {
                cardNumLayout.isErrorEnabled = false
            }
            CardValidationResult.BLANK_CARD -> {
                if (viaFocusChangeOrOnClick || lengthIncreased) {
                    ViewUtils.showInputError(context, stateMessage, cardNumLayout, focusChanged)
                }
            }
            // An unsupported network is reported only on the forced path, never while typing.
            CardValidationResult.CARD_NOT_SUPPORTED -> {
                if (viaFocusChangeOrOnClick) {
                    ViewUtils.showInputError(context, stateMessage, cardNumLayout, focusChanged)
                }
            }
            CardValidationResult.CARD_NOT_ALLOWED -> {
                // Amex counts two dashes; other networks count three.
                val l = cardNumber.length + if (selectedNetwork.name.lowercase(Locale.ROOT) == "amex") 2 else 3
                // Shows on the forced path, at full length, or for an unrecognized network past
                // six digits while the number is growing.
                if (viaFocusChangeOrOnClick || l == selectedNetwork.maxLength || (cardNumber.length>6 && selectedNetwork.name == DEFAULT_NETWORK.name && lengthIncreased)) {
                    ViewUtils.showInputError(context, stateMessage, cardNumLayout, focusChanged)
                }
            }
            CardValidationResult.INVALID_CARD -> {
                if (viaFocusChangeOrOnClick || lengthIncreased) {
                    ViewUtils.showInputError(context, stateMessage, cardNumLayout, focusChanged)
                }
            }
        }


        "viaFocusChange:: $focusChanged".LOG(TAG)
        focusChanged = false
    }

    fun combineNetworks() {
        // Clears first, so each call rebuilds the list from the current two arrays.
        combinedNetworks.clear()

        supportedNetworks?.forEach {
            val networkName = it
            // Flags the parsed object itself, which validateCardNumber later reads through
            // isAllowed.
            networkName.isAllowed = true
            combinedNetworks.add(networkName)
        }

        allCardNetworks?.forEach { network ->
            val supportedNetwork = supportedNetworks?.find { it.name == network.name }
            if (supportedNetwork == null) {
                combinedNetworks.add(network)
            }
        }

        "Combined Networks:: $combinedNetworks".LOG(TAG)
    }

    fun onCardNumberChanged(cardNumber: String) {
        // Hides any error first; updateErrorState at the end decides whether to show one again.
        cardNumLayout.isErrorEnabled = false
        // Compared before the field is overwritten, so going from 5 digits to 4 sets this to
        // false.
        lengthIncreased = cardNumber.length >= this.cardNumber.length
        this.cardNumber = cardNumber
        "currentCardNumber:: ${this.cardNumber.takeLast(4).padStart(this.cardNumber.length, '*')}".LOG(TAG)

        val getNetwork = (combinedNetworks.find { network ->
            val regex = network.regexPattern
            !regex.isNullOrBlank() && regex.toRegex().containsMatchIn(cardNumber) }
        ) ?:  DEFAULT_NETWORK

        selectedNetwork = getNetwork
        // Published only after seven or more digits and only for a supported network; otherwise
        // the variable keeps its earlier value.
        if (cardNumber.length > 6 && selectedNetwork.isAllowed == true) {
            selectedNetworkVariable.set(JsonUtil.valueToTree(selectedNetwork))
        }
        "getNetwork:: $selectedNetwork".LOG(TAG)

        applyNetworkStyle(this)

        // check cardNumberValidationState
        validationState = validateCardNumber(cardNumber)
        "currentValidationState:: $validationState".LOG(TAG)

        when (validationState) {
            CardValidationResult.VALID_CARD -> {
                validVariable.set(true)
                // The first six digits are published only when there are more than six.
                if (cardNumber.length > 6) firstSixVariable.set(cardNumber.substring(0, 6))

                val network = selectedNetwork.name.lowercase(Locale.ROOT)
                // complete becomes true only at full length; for example, a 15-digit amex with
                // maxLength 17 gives 15 + 2 = 17.
                if (network == "amex") {
                    val l = this.cardNumber.length + 2
                    completeVariable.set(l == selectedNetwork.maxLength)
                } else {
                    val l = this.cardNumber.length + 3
                    completeVariable.set(l == selectedNetwork.maxLength)
                }
            }
            else -> {
                validVariable.set(false)
                completeVariable.set(false)
            }
        }

        // Partial or invalid numbers are not published, so the scope value changes only to a valid
        // number or to blank.
        if (validationState == CardValidationResult.VALID_CARD || cardNumber.isBlank()) valueVariable.set(cardNumber)

        updateLastFour()

        // Passing false marks this as a typing update for the message rules.
        updateErrorState(false)

    }

}
