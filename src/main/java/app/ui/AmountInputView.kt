/*
 * Builds an amount entry field whose text, validity, completeness and error state are mirrored
 * into scope variables keyed by the config id. Each optional config spec is applied once with its
 * current value and then watched through the subscription multiplexer, so later changes update the
 * hint, filters, enablement, style and error text. Every text change flows through onTextChanged
 * into updateAmount, which recomputes the valid and complete flags and stores the amount padded to
 * two decimal places. External variables drive error display, reset and focus, and gaining focus
 * publishes the field id as the current responder.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ViewUtils
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.OptionallyRequiredFieldValidator
import com.sydavik.sdk.v2.core.RegexValidator
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.AmountConfig
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class AmountInputView(
    context: Context,
    val config: AmountConfig,
    val sdkContext: SdkContext
) : BaseView(context) {
    /**
     * Collects every watch registered in initView, so all spec and variable subscriptions share
     * this one owner.
     */
    override val subscriptionMultiplexer = SubscriptionMultiplexer()
    private lateinit var amountEditText: TextInputEditText
    private lateinit var amountEditTextLayout: TextInputLayout
    /**
     * Variables are named from the config id, so an id of "amt" yields "amt.value", "amt.valid"
     * and so on; responder.current has no prefix and is shared by key.
     */
    private val valueVariable = sdkContext.scope.variable("${config.id}.value", DataTypes.STRING)
    private val validVariable = sdkContext.scope.variable("${config.id}.valid", DataTypes.BOOLEAN)
    private val showErrorVariable = sdkContext.scope.variable("${config.id}.showError", DataTypes.BOOLEAN)
    private val completeVariable = sdkContext.scope.variable("${config.id}.complete", DataTypes.BOOLEAN)
    private val resetVariable = sdkContext.scope.variable("${config.id}.reset", DataTypes.BOOLEAN)
    private val responderVariable = sdkContext.scope.variable("responder.current", DataTypes.STRING)
    /**
     * Each spec is null when the config omits that property, which skips both its initial
     * application and its watch below.
     */
    private val labelSpec = config.label?.toValueSpec<String>(sdkContext)
    private val requiredSpec = config.required?.toValueSpec<Boolean>(sdkContext)
    private val errorMsgSpec = config.errorMsg?.toValueSpec<String>(sdkContext)
    private val disableSpec = config.disable?.toValueSpec<Boolean>(sdkContext)
    private val keepStateSpec = config.keepState?.toValueSpec<Boolean>(sdkContext)
    private val placeholderSpec = config.placeHolder?.toValueSpec<String>(sdkContext)
    private val roleSpec = config.role?.toValueSpec<String>(sdkContext)
    private val maxLengthSpec = config.maxLength?.toValueSpec<Int>(sdkContext)
    private val regexSpec = config.regex?.toValueSpec<String>(sdkContext)
    private val focusOnSpec = config.focusOn?.toValueSpec<Boolean>(sdkContext)
    /**
     * Used only when showError turns true; replaced by the current errorMsg value whenever that
     * spec has or emits one.
     */
    private var errorText: String = "Invalid Input"


    init {
        initView()
    }

    /**
     * Must run before any watcher can fire, because it assigns the lateinit views that every
     * callback touches.
     */
    fun initView(): Unit = View.inflate(context, R.layout.bd_layout_amount, this).run {
        amountEditText = findViewById(R.id.bd_amount_edit_text)
        amountEditTextLayout = findViewById(R.id.bd_amount_edit_text_layout)
        amountEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing hides any error currently shown; it reappears only when showError emits
                // true again.
                amountEditTextLayout.isErrorEnabled = false
                // The raw text is stored first, then updateAmount overwrites it with the
                // normalised amount or returns early on empty text.
                valueVariable.set(s.toString())
                updateAmount(s.toString())
            }
        })
        amountEditText.apply {
            // A square drawable one eleventh of the screen width, e.g. 98 px on a 1080 px wide
            // screen, placed at the end of the field; it is omitted when decoding returns null.
            val size: Int = context.resources.displayMetrics.widthPixels / 11
            val image = app.util.ImageLoader.decodeImage(context, "", size, size)
            val d = if (image != null) BitmapDrawable(context.resources, image) else null
            setCompoundDrawablesWithIntrinsicBounds(null, null, d, null)
        }
        amountEditText.tag = config.id
        // Publish this field as the current responder when it gains focus
        amountEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                if (config.id != null) {
                    responderVariable.set("${config.id}")
                }
            }
        }
        maxLengthSpec?.let {
            it.value()?.let {
                amountEditText.filters = arrayOf(InputFilter.LengthFilter(it))
            }
            // Replaces the whole filter array, so any other InputFilter set on this field is
            // dropped when the max length changes.
            subscriptionMultiplexer.watch(it) {
                amountEditText.filters = arrayOf(InputFilter.LengthFilter(it))
            }
        }
        labelSpec?.let {
            it.value()?.let {
                amountEditTextLayout.hint = it
            }
            subscriptionMultiplexer.watch(it) {
                amountEditTextLayout.hint = it
            }
        }
        requiredSpec?.let {
            it.value()?.let {
                // A required field starts invalid and an optional one starts valid until text is
                // entered.
                validVariable.set(!it)
            }
            subscriptionMultiplexer.watch(it) {
                validVariable.set(!it)
            }
        }

        errorMsgSpec?.let {
            it.value()?.let {
                errorText = it
            }
            subscriptionMultiplexer.watch(it) {
                errorText = it
            }
        }

        disableSpec?.let {
            it.value()?.let {
                amountEditTextLayout.isEnabled = !it
                // Re-running updateAmount on the stored value refreshes the valid and complete
                // flags after enablement changes.
                valueVariable.get()?.run {
                    updateAmount("$this")

                }
            }
            subscriptionMultiplexer.watch(it) {
                amountEditTextLayout.isEnabled = !it
                valueVariable.get()?.run {
                    updateAmount("$this")

                }

            }
        }
        keepStateSpec?.let {
            it.value()?.let {
                if (it) {
                    valueVariable.get()?.let {
                        // Restores the stored value into the field; setText also triggers
                        // onTextChanged, so updateAmount runs again from the watcher.
                        amountEditText.setText(it, TextView.BufferType.EDITABLE)
                        updateAmount("$it")
                    }
                }
            }
            subscriptionMultiplexer.watch(it) {
                if (it) {
                    valueVariable.get()?.let {
                        amountEditText.setText(it, TextView.BufferType.EDITABLE)
                        updateAmount("$it")
                    }
                }
            }
        }
        placeholderSpec?.let {
            it.value()?.let {
                amountEditTextLayout.isExpandedHintEnabled = false
                amountEditTextLayout.placeholderText = it
            }
            subscriptionMultiplexer.watch(it) {
                amountEditTextLayout.isExpandedHintEnabled = false
                amountEditTextLayout.placeholderText = it
            }

        }
        roleSpec?.let {
            it.value()?.let {
                app.util.StyleUtil.applyLayoutStyle(rootView as LinearLayout, it)
            }
            subscriptionMultiplexer.watch(it) {
                app.util.StyleUtil.applyLayoutStyle(this@AmountInputView, it)
            }

        }
        // Shows the latest errorText when true and hides the error otherwise.
        subscriptionMultiplexer.watch(showErrorVariable) {
            if (it) ViewUtils.showInputError(getContext(), errorText, amountEditTextLayout, false)
            else amountEditTextLayout.isErrorEnabled = false
        }
        // Runs on every emission of the reset variable without checking its boolean value.
        subscriptionMultiplexer.watch(resetVariable) {
            requiredSpec?.let {
                it.value()?.let {
                    validVariable.set(!it)
                }
            }
            valueVariable.set("")
            // Clearing the text triggers onTextChanged, which routes the empty string through
            // updateAmount's early return when required is configured.
            amountEditText.setText("")
            amountEditText.clearFocus()

        }
        focusOnSpec?.let {
            subscriptionMultiplexer.watch(it) {
                // Only true requests focus; false leaves the current focus untouched.
                if (it) {
                    amountEditText.requestFocus()
                }
            }
        }
    }

    fun updateAmount(value: String) {
        // Cleared text is valid only when the field is optional, as after a reset
        if (config.required != null && value == "") {
            // Empty text counts as valid unless the required spec currently evaluates to true, and
            // it is never complete.
            validVariable.set(requiredSpec?.value() != true)
            completeVariable.set(false)
            return
        }
        var isValid = true
        // With no regex value, validity stays true; the pattern is compiled from the spec's
        // current value on every call.
        regexSpec?.value()?.let {
            OptionallyRequiredFieldValidator(
                requiredSpec = requiredSpec,
                underlying = RegexValidator(Regex(it))
            ).let {
                isValid = it.validate(value)
            }
        }

        validVariable.set(isValid)
        // Complete needs a valid value whose length equals the max length, e.g. "1234" with max
        // length 4; without a max length the comparison to null is false.
        completeVariable.set(isValid && value.length == maxLengthSpec?.value())
        // Normalise the amount to two decimal places
        val parts = value.split('.')
        if (value.contains('.')) {
            // "12.345" is kept as typed, since only missing digits are padded and nothing is
            // rounded.
            if (parts[1].length >= 2) {
                valueVariable.set(value)
            } else if (parts[1].length == 1) {
                "${parts[1]}0".run {
                    valueVariable.set("${parts[0]}.$this")
                }
            } else {
                // A trailing point with no digits, as in "12.", is stored as "12.00".
                valueVariable.set("${parts[0]}.00")
            }
        } else {
            // Text without a point gets ".00" appended, so "12" becomes "12.00".
            valueVariable.set("${parts[0]}.00")
        }
    }
}
