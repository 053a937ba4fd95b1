/*
 * Renders a UPI VPA text field with suggestions and mirrors its state into scope variables
 * prefixed by config.id: value, validity, matched option data, bank id, masked value and error
 * visibility. Construction inflates the layout and wires listeners. It then reads each configured
 * spec once and subscribes to later changes through the subscription multiplexer. Every edit
 * passes through the TextWatcher, which rebuilds "username@psp" suggestions and validates against
 * the regex. It then picks the option whose PSP list contains the typed suffix, falling back to
 * the bare-"@" option.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.OptionallyRequiredFieldValidator
import com.sydavik.sdk.v2.core.RegexValidator
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.UpiVpaConfig
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputLayout
import app.util.ViewUtils

@SuppressLint("ViewConstructor")
class VpaInputView(context: Context, val config: UpiVpaConfig, val sdkContext: SdkContext) : BaseView(context) {
    /**
     * Every watch() registered in initViews goes through this multiplexer, including the ones on
     * scope variables such as showError and reset.
     */
    override val subscriptionMultiplexer = SubscriptionMultiplexer()

    /**
     * Validity is written from several places: the text watcher, item selection, and the required
     * spec, which sets it to the negation of required.
     */
    val validVariable = sdkContext.scope.variable("${config.id}.valid", DataTypes.BOOLEAN)
    private val dataVariable = sdkContext.scope.variable("${config.id}.data", DataTypes.JSONNODE)
    val valueVariable = sdkContext.scope.variable("${config.id}.value", DataTypes.STRING)
    private val bankIdVariable = sdkContext.scope.variable("${config.id}.bankId", DataTypes.STRING)
    /**
     * Only input longer than this, so at least two characters, reaches regex validation and option
     * matching.
     */
    private val minLength = 1
    val showErrorVariable = sdkContext.scope.variable("${config.id}.showError", DataTypes.BOOLEAN)
    /**
     * Unlike the other variables, this name is not prefixed by config.id; gaining focus writes
     * config.id into it.
     */
    val currentResponder = sdkContext.scope.variable("responder.current", DataTypes.STRING)
    val maskedVpaVariable = sdkContext.scope.variable("${config.id}.masked_vpa_value", DataTypes.STRING)

    /**
     * Nullable specs come from optional config entries and are skipped entirely when absent;
     * errorMsg and options are always present.
     */
    private val requiredSpec = config.required?.toValueSpec<Boolean>(sdkContext)
    private val labelSpec = config.label?.toValueSpec<String>(sdkContext)
    private val errorMsgSpec = config.errorMsg.toValueSpec<String>(sdkContext)
    private val popularUpiOptionSpec = config.popularUpiOptionValue?.toValueSpec<String>(sdkContext)
    private val iconSpec = config.icon?.toValueSpec<String>(sdkContext)
    private val vpaListSpec = config.vpaList?.toValueSpec<JsonNode>(sdkContext)
    private val optionsSpec = config.options.toValueSpec<JsonNode>(sdkContext)
    private val placeholderSpec = config.placeHolder?.toValueSpec<String>(sdkContext)
    private val maxLengthSpec = config.maxLength?.toValueSpec<Int>(sdkContext)

    private lateinit var vpaEditText: AutoCompleteTextView
    private lateinit var vpaLayout: TextInputLayout
    private lateinit var vpaLogoImageView: ShapeableImageView
    /**
     * Computed once at the end of initViews from the options known then; later changes to
     * optionsSpec do not recompute it.
     */
    private var defaultOption: Map<String, *>? = null
    // Set when the text is replaced programmatically; the following text change only resets validity and data
    private var ignoreNextChange : Boolean = false
    private val psps = ArrayList<String>()
    /**
     * Each entry is a map expected to carry a "psps" list; the cast on read assumes this shape.
     */
    private var vpaOptions: List<Map<String, *>> = emptyList()
    /**
     * May stay uninitialized if the spec yields null, so the showError watcher checks
     * isInitialized before use.
     */
    private lateinit var errorMsg: String

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.bd_layout_upi_vpa, this)
        vpaLayout = rootView.findViewById(R.id.bd_vap_layout)
        vpaEditText = rootView.findViewById(R.id.bd_vpa_edit_text)
        vpaLogoImageView = rootView.findViewById(R.id.bd_vpa_logo)

        vpaEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val newVpa = editable.toString()
                if(ignoreNextChange) {
                    ignoreNextChange = false
                    validVariable.set(false)
                    valueVariable.set(newVpa)
                    dataVariable.set(JsonUtil.valueToTree(""))
                    return
                }

                // With a single PSP the text is filled directly by the vpa list and reset
                // handlers, so suggestions are only rebuilt for two or more.
                if(psps.size > 1) {
                    replaceUsernameInOptions(newVpa)
                }

                // Blank or single-character input is stored too, valid only when blank and not
                // required (as at the start), and leaves data as it was.
                if(newVpa.isNotBlank() && newVpa.length > minLength) {
                    valueVariable.set(newVpa)
                    val isValid = validateVpa(newVpa)
                    validVariable.set(isValid)
                    val vpa = valueVariable.get()
                    if (isValid && vpa != null) {
                        // The suffix keeps the "@", so the option "psps" entries are compared with
                        // it in place: "user@bank" gives "@bank". Text without "@" is kept whole
                        // and matches no PSP.
                        val bankPsp = vpa.substring(vpa.indexOf("@").coerceAtLeast(0))
                        var foundOption: Map<String, *>? = null
                        // The loop does not stop at the first hit, so when several options list
                        // the same PSP the last one wins for data.
                        vpaOptions.forEach { option ->
                            val psps = option["psps"] as List<String>
                            psps.forEach { psp ->
                                if (psp == bankPsp) {
                                    dataVariable.set(JsonUtil.valueToTree(option))
                                    validVariable.set(true)
                                    vpaLayout.isErrorEnabled = false
                                    foundOption = option
                                }
                            }
                        }
                        // When no PSP matches, the bare-"@" option is used. Without one, data is
                        // cleared and the value is invalid.
                        if (foundOption == null) {
                            // An empty string node replaces data when there is no default option.
                            dataVariable.set(JsonUtil.valueToTree(defaultOption ?: ""))
                            validVariable.set(defaultOption != null)
                        }
                    }
                } else {
                    valueVariable.set(newVpa)
                    validVariable.set(newVpa.isBlank() && requiredSpec?.value() != true)
                }
            }
        })

        // Selecting a suggestion also replaces the text, so the TextWatcher runs as well as this
        // handler.
        vpaEditText.setOnItemClickListener { parent, view, position, id ->
            onVpaSelected(parent, view, position, id)
        }

        // A missing icon spec or null value leaves vpaIcon null, which clears the image.
        val vpaIcon = iconSpec?.value()?.let {
            ViewUtils.toBase64Drawable(vpaLogoImageView.context, it, 4)
        }
        vpaLogoImageView.setImageDrawable(vpaIcon)

        vpaEditText.tag = config.id

        vpaEditText.setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(vpaEditText, view, hasFocus)
        }

        // Both the first value and every later one replace the whole filter array with a single
        // length filter.
        maxLengthSpec?.let { maxLengthSpec ->
            maxLengthSpec.value()?.let { vpaEditText.filters = arrayOf(InputFilter.LengthFilter(it)) }
            subscriptionMultiplexer.watch(maxLengthSpec) { vpaEditText.filters = arrayOf(InputFilter.LengthFilter(it)) }
        }

        // A required field therefore starts invalid and an optional one valid; a later change to
        // required overwrites validity regardless of the current text.
        requiredSpec?.let { requiredSpec ->
            requiredSpec.value()?.let { validVariable.set(!it) }
            subscriptionMultiplexer.watch(requiredSpec) { validVariable.set(!it) }
        }

        // Disabling the expanded hint keeps the label collapsed so the placeholder text can show
        // in the empty field.
        placeholderSpec?.let { placeholderSpec ->
            placeholderSpec.value()?.let {
                vpaLayout.isExpandedHintEnabled = false
                vpaLayout.placeholderText = it
            }
            subscriptionMultiplexer.watch(placeholderSpec) {
                vpaLayout.isExpandedHintEnabled = false
                vpaLayout.placeholderText = it
            }
        }


        labelSpec?.let { labelSpec ->
            labelSpec.value()?.let { vpaLayout.hint = it }
            subscriptionMultiplexer.watch(labelSpec) { vpaLayout.hint = it }
        }

        errorMsgSpec.value()?.let { errorMsg = it }
        subscriptionMultiplexer.watch(errorMsgSpec) { errorMsg = it }

        // Bank id is stored, and the field refocused, only when it differs. Only the watcher sets
        // ignoreNextChange, so after a bank switch the next edit just clears validity and data.
        popularUpiOptionSpec?.let { popularUpiOptionSpec ->
            popularUpiOptionSpec.value()?.let {
                if (bankIdVariable.get() != it) {
                    bankIdVariable.set(it)
                    focusEditTextDelayed()
                }
                vpaLayout.isErrorEnabled = false
            }
            subscriptionMultiplexer.watch(popularUpiOptionSpec) {
                if (bankIdVariable.get() != it) {
                    bankIdVariable.set(it)
                    focusEditTextDelayed()
                }
                ignoreNextChange = true
                vpaLayout.isErrorEnabled = false
            }
        }

        // The node is an object with a "psps" array; an empty node is ignored. The first read only
        // loads PSPs, while changes also reset the text.
        vpaListSpec?.let { vpaListSpec ->
            vpaListSpec.value()?.let {
                if (it.size() != 0) {
                    val vpa = JsonUtil.treeToValue(it,  Map::class.java) as Map<*, *>
                    psps.clear()
                    psps.addAll(vpa["psps"] as ArrayList<String>)
                }
            }
            subscriptionMultiplexer.watch(vpaListSpec) {
                if (it.size() == 0) {
                    return@watch
                }
                val vpa = JsonUtil.treeToValue(it,  Map::class.java) as Map<*, *>
                psps.clear()
                psps.addAll(vpa["psps"] as ArrayList<String>)
                // This setText is not flagged, so the watcher fully validates the sole PSP, for
                // example "@bank".
                if(psps.size == 1) {
                    vpaEditText.setText(psps[0])
                } else {
                    vpaEditText.setText("")
                }
            }
        }

        // True shows the error and false clears it.
        subscriptionMultiplexer.watch(showErrorVariable) {
            if (it) ViewUtils.showInputError(context, if (::errorMsg.isInitialized) errorMsg else "", vpaLayout, false)
            else vpaLayout.isErrorEnabled = false
        }

        optionsSpec.value()?.let {
            vpaOptions = JsonUtil.treeToValue(it, List::class.java) as List<Map<String, *>>
        }
        subscriptionMultiplexer.watch(optionsSpec) {
            vpaOptions = JsonUtil.treeToValue(it, List::class.java) as List<Map<String, *>>
        }

        // Reset flags the change so the replaced text only clears validity and data; the sole PSP
        // is restored only when no popular option is configured.
        subscriptionMultiplexer.watch(sdkContext.scope.variable("${config.id}.reset", DataTypes.BOOLEAN)) {
            ignoreNextChange = true
            if(popularUpiOptionSpec == null && psps.size == 1) {
                vpaEditText.setText(psps[0])
            } else {
                vpaEditText.setText("")
            }
        }

        // The fallback option is the one whose only PSP is a bare "@"
        defaultOption = vpaOptions.firstOrNull { option ->
            val psps = option["psps"] as List<String>
            // For example an option with psps ["@"] qualifies, while ["@", "@x"] does not.
            return@firstOrNull psps.size == 1 && psps[0] == "@"
        }

        TAG
        val defaultVpaMessage = "DEFAULT VPA -> $defaultOption"

        // The focus request runs 100 ms later through the view's message queue rather than during
        // construction.
        focusEditTextDelayed()
        // Restores any value already in scope; the resulting text change revalidates it, and a
        // null value gives empty text.
        vpaEditText.setText(valueVariable.get())
    }

    /**
     * Returns true unless both regex and required are configured. The specs are rebuilt on each
     * call, and the masked value is refreshed from the stored value, not from the argument.
     */
    private fun validateVpa(newVpa: String): Boolean {
        var isValid = true

        if (config.regex != null && config.required != null) {
            val requiredSpec = config.required!!.toValueSpec<Boolean>(sdkContext)
            val regexSpec = config.regex!!.toValueSpec<String>(sdkContext)
            val regexPattern = regexSpec.value()!! as String
            val regexValidator = RegexValidator(Regex(regexPattern))
            val optionallyRequiredFieldValidator = OptionallyRequiredFieldValidator(requiredSpec, regexValidator)
            isValid = optionallyRequiredFieldValidator.validate(newVpa)
        }

        updateMaskedVpa()

        return isValid
    }

    private fun focusEditTextDelayed() {
        postDelayed({ vpaEditText.requestFocus() }, 100)
    }


    private fun updateMaskedVpa() {
        val vpaSuffix = valueVariable.get()?.substringAfter("@")

        val maskedVpa = valueVariable.get()?.substringBefore("@")?.let { vpaValue ->
            (if (vpaValue.length > 3) valueVariable.get()?.substring(0, 3) else valueVariable.get()?.substring(0, 1)) +
                    "***@" + vpaSuffix
        } ?: ""

        maskedVpaVariable.set(maskedVpa)

        TAG
        val vpaMessage = "VPA address -> ${valueVariable.get()}"

        TAG
        val maskedVpaMessage = "masked VPA address -> ${maskedVpaVariable.get()}"
    }

    /**
     * Uses the adapter item's text and ignores empty entries; validity and value are both updated
     * from the selection.
     */
    private fun onVpaSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selectedVpa = parent.getItemAtPosition(position).toString()
        val selectedMessage = "Selected Vpa: $selectedVpa"
        if(selectedVpa.isNotEmpty()) {
            val isValid = validateVpa(selectedVpa)
            validVariable.set(isValid)
            valueVariable.set(selectedVpa)
        }
    }

    /**
     * Shows the keyboard and claims the responder on focus gain, and hides the keyboard on focus
     * loss.
     */
    private fun onFocusChanged(vpaEditText: AutoCompleteTextView, view: View, hasFocus: Boolean) {
        val imm = vpaEditText.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if(hasFocus) {
            imm.showSoftInput(vpaEditText, 0)
            currentResponder.set(config.id)
            TAG
            val responderMessage = "currentResponder:: ${currentResponder.get()}"
        } else {
            imm.hideSoftInputFromWindow(vpaEditText.windowToken, 0)
        }
    }

    /**
     * Takes the part before "@" as the username ("ab@x" gives "ab") and prefixes it to each
     * suggestion's "@" suffix. A fresh adapter with threshold 1 makes the dropdown appear after
     * one character.
     */
    private fun replaceUsernameInOptions(username: String) {
        if(username.isEmpty()) return
        val vpaUrl = if(username.contains("@")) {
            username.subSequence(0 , username.indexOf('@')).toString()
        } else {
            username
        }
        psps.forEachIndexed { index, vpa ->
            val _vpa = vpa.substring(vpa.indexOf("@"))
            psps[index] = "$vpaUrl$_vpa"
        }
        vpaEditText.setAdapter(ArrayAdapter(vpaEditText.context, android.R.layout.simple_list_item_1, psps))
        vpaEditText.threshold = 1
    }

}
