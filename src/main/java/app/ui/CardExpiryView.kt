/*
 * Provides a card expiry input that turns typed digits into MM/YY, validates them, and publishes
 * the result to scope variables named after the config id. Typing goes through the TextWatcher
 * into formatExpiry. formatExpiry rewrites the text and calls onExpiryChanged, while deletions
 * skip formatting and call onExpiryChanged directly. onExpiryChanged sets the value, month,
 * four-digit year, validity and completion variables, and shows an error once five characters are
 * present but invalid. initialize wires the label, placeholder, required flag, error display,
 * reset and focus to watched specs and variables.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.util.ImageLoader
import app.util.ViewUtils
import com.sydavik.sdk.v2.core.ExpiryValidator
import com.sydavik.sdk.v2.core.OptionallyRequiredFieldValidator
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.model.ExpiryConfig
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class CardExpiryView(context: Context,  val config: ExpiryConfig, val sdkContext: SdkContext):BaseView(
    context
) {

    private val subscriptions =
        SubscriptionMultiplexer()
    /**
     * Every variable except responder.current is named as config.id plus a suffix, so fields with
     * different ids keep separate state. responder.current is shared and records which field last
     * took focus.
     */
    private val isValid: ScopeVariable<Boolean> = sdkContext.scope.variable(config.id + ".valid", DataTypes.BOOLEAN)
    private val valueVar: ScopeVariable<String> = sdkContext.scope.variable(config.id + ".value", DataTypes.STRING)
    private val expiryMonth: ScopeVariable<String> =
        sdkContext.scope.variable(config.id + ".expiryMonth", DataTypes.STRING)
    private val expiryYear: ScopeVariable<String> =
        sdkContext.scope.variable(config.id + ".expiryYear", DataTypes.STRING)
    private val showError = sdkContext.scope.variable(config.id + ".showError", DataTypes.BOOLEAN)
    private val reset: ScopeVariable<Boolean> =
        sdkContext.scope.variable(config.id + ".reset", DataTypes.BOOLEAN)
    private val complete: ScopeVariable<Boolean> = sdkContext.scope.variable(config.id + ".complete", DataTypes.BOOLEAN)
    private val currentResponder: ScopeVariable<String> = sdkContext.scope.variable("responder.current", DataTypes.STRING)


    override val subscriptionMultiplexer: SubscriptionMultiplexer get() {
        return subscriptions
    }

    private val requiredSpec: ValueSpec<Boolean>? = config.required?.toValueSpec(sdkContext)
    private val labelSpec: ValueSpec<String>? = config.label?.toValueSpec(sdkContext)
    private val placeholderSpec: ValueSpec<String>? = config.placeHolder?.toValueSpec(sdkContext)
    private val focusOnSpec: ValueSpec<Boolean>? = config.focusOn?.toValueSpec(sdkContext)

    private lateinit var expiryLayout: TextInputLayout
    private lateinit var expiryEditText: TextInputEditText

    /**
     * Picks the message by text length: empty gives the format hint, one character gives the month
     * range hint, and two or more give the generic invalid-date message.
     */
    private fun getErrorMsg(): String {
        return if (!(expiryEditText.getText()?.isNotEmpty() == true)) {
            "Card expiry date in MM/YY"
        } else if (expiryEditText.getText()?.length!! > 1) {
            "Please enter a valid expiry date"
        } else {
            "Enter valid month 0-12"
        }
    }

    /**
     * Accepts months 01 through 12, a slash, then exactly two year digits, so 07/29 matches while
     * 7/29, 13/29 and 07/2029 do not.
     */
    private val expiryRegex = Regex("^(0[1-9]|1[0-2])/([0-9]{2})\$")

    fun initialize() {

        inflate(context, com.sydavik.sdk.v2.R.layout.bd_layout_card_expiry, this)
        expiryLayout = findViewById(com.sydavik.sdk.v2.R.id.bd_expiry_layout)
        val expiry = findViewById<TextInputEditText>(com.sydavik.sdk.v2.R.id.bd_expiry_edit_text)

        val ctx = expiry.context
        // The trailing icon is one eleventh of the screen width, so a 1080-pixel-wide display
        // gives a 98-pixel square. If decoding yields null, no icon is set.
        val size = (ctx.resources.displayMetrics.widthPixels / 11)
        val bmp = ImageLoader.decodeImage(
            ctx,
            "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADIAAAAyCAYAAAAeP4ixAAAABmJLR0QA/wD/AP+gvaeTAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAB3RJTUUH5AYRDhwAyg1GOQAAAB1pVFh0Q29tbWVudAAAAAAAQ3JlYXRlZCB3aXRoIEdJTVBkLmUHAAAAIElEQVRo3u3BAQEAAACCIP+vbkhAAQAAAAAAAAAAwKMBJ0IAAdpgWFMAAAAASUVORK5CYII=",
            size,
            size
        )
        val drawable = bmp?.let { BitmapDrawable(ctx.resources, it) }
        expiry.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

        expiry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s.toString()

                // prevent infinite loop if the string hasn't changed
                if (count < before) {
                    // A deletion records the raw text and validates it without reformatting.
                    // Otherwise, backspacing over the slash in 05/ would leave 05, which
                    // formatExpiry would turn straight back into 05/.
                    lastText = str
                    expiryLayout.isErrorEnabled = false
                    onExpiryChanged(str)
                } else if (str != lastText) {
                    lastText = str
                    // setText fires onTextChanged again with the formatted text. Because lastText
                    // still holds the unformatted string, that pass formats once more.
                    // formatExpiry leaves its own output unchanged (05/ stays 05/), so the
                    // following pass finds str equal to lastText and stops.
                    expiry.setText(formatExpiry(str), TextView.BufferType.EDITABLE)

                    // Puts the cursor at the end after the replacement, so typing continues after
                    // any inserted slash.
                    expiryEditText.getText()?.let { expiry.setSelection(it.length) }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        expiry.tag = config.id

        expiry.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
               // Gaining focus publishes this field's id to the shared responder variable; losing
               // focus leaves it unchanged.
               currentResponder.set(config.id)
            }
        }

        expiryEditText = expiry

        if (labelSpec != null) {
            // The label and the placeholder each apply their current value once, then follow later
            // changes through the multiplexer.
            labelSpec.value()?.let { expiryLayout.hint = it }
            subscriptionMultiplexer.watch(labelSpec) {
                expiryLayout.hint = it
            }
        }
        if (placeholderSpec != null) {
            placeholderSpec.value()
                ?.let {
                    // Turning off the expanded hint keeps the label collapsed, so the placeholder
                    // text is visible in an empty field.
                    expiryLayout.isExpandedHintEnabled = false
                    expiryLayout.placeholderText = it
                }
            subscriptionMultiplexer.watch(placeholderSpec) {
                expiryLayout.isExpandedHintEnabled = false
                expiryLayout.placeholderText = it
            }
        }
        if (requiredSpec != null) {
            // An empty field counts as valid only when it is not required, so isValid starts as
            // the inverse of the required flag before any text arrives.
            requiredSpec.value()?.let { isValid.set(!it) }
            subscriptionMultiplexer.watch(requiredSpec) {
                isValid.set(!it)
            }
        }
        // Only true shows the error. False does not clear it; deletions and valid input do that.
        subscriptionMultiplexer.watch(showError) {
            if (it) {
                ViewUtils.showInputError(context, getErrorMsg(), expiryLayout, false)
            }
        }

        valueVar.get()?.let {
            // setText runs the TextWatcher, so a value already in scope is also validated and
            // republished.
            expiryEditText.setText(formatExpiry(it), TextView.BufferType.EDITABLE)
        }
        subscriptionMultiplexer.watch(reset) {
            // Clearing non-empty text counts as a deletion in the watcher, so onExpiryChanged runs
            // with an empty string and clears month, year and completion.
            expiryEditText.setText("")
        }
        focusOnSpec?.let {
            subscriptionMultiplexer.watch(it) {
                if (it)
                    expiryEditText.requestFocus()
            }
        }
    }
    private var lastText = ""

    /**
     * This block comes after every property initializer, so lastText, the regex and the specs are
     * set when the listeners attach and the scope value is restored. Moving it higher would run
     * initialize before they are assigned.
     */
    init {
        initialize()
    }

    /**
     * Removes the first slash, then pads or splits one or two digits into month form: 3 becomes
     * 03/, 05 becomes 05/, 11 becomes 11/, and 13 becomes 01/3 because no month exceeds 12. A lone
     * 0 or 1 stays as is, since a second digit may follow. Three or more digits pass through
     * unchanged. Every call also publishes the result through onExpiryChanged.
     */
    fun formatExpiry(exp: String): String {
        var input = exp
        var digits = input.replaceFirst("/", "")
        if (digits.length == 1 && digits.toInt() in 2..9) {
            input = "0$digits/"
        } else if (digits.length == 2 && digits.toInt() in 1..9) {
            input = "$digits/"
        } else if (digits.length == 2 && digits.toInt() > 9) {
            if (digits.toInt() > 12) {
                val firstDate = digits[0]
                val secondDate = digits[1]
                input = "0$firstDate/$secondDate"
            } else {
                input = "$digits/"
            }
        }
        onExpiryChanged(input)
        return input
    }

    fun onExpiryChanged(s: String) {
        val required = OptionallyRequiredFieldValidator(requiredSpec, ExpiryValidator(expiryRegex))
        val valid = required.validate(s)
        var expiryMonth = ""
        var expiryYear = ""
        if (valid && s.isNotEmpty()) {
            val dummyList = s.split("/")
            expiryMonth = dummyList[0]
            // When the validator accepts non-empty text, it is split at the slash and 2000 is
            // added to the year, so 07/29 gives month 07 and year 2029. Otherwise both stay empty.
            expiryYear = (dummyList[1].toInt() + 2000).toString()
        }
        valueVar.set(s)
        this.expiryMonth.set(expiryMonth)
        this.expiryYear.set(expiryYear)
        isValid.set(valid)

        if (valid) {
            expiryLayout.isErrorEnabled = false
            complete.set(true)
        } else {
            complete.set(false)
            // The error waits for five characters, the full MM/YY length, so partial input is not
            // flagged while typing.
            if (s.length >= 5)
                ViewUtils.showInputError(context, getErrorMsg(), expiryLayout, false)
        }
    }


}
