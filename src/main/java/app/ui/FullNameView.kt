/*
 * Edits a full name in one text field, splits each edit into first and last name parts stored in
 * shared scope variables named after config.id, and publishes whether the text is valid and
 * complete. Construction inflates the layout, then binds each optional config value: its current
 * value is applied at once and a watch through subscriptionMultiplexer re-applies later changes.
 * Each text change clears the shown error, rewrites both name variables and reruns validateValue,
 * as do disable changes and prefilling. Gaining focus writes config.id to the shared
 * responder.current variable. Setting showError displays errorMessage, and focusOn requests focus.
 */
package app.ui

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import app.util.ViewUtils
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.OptionallyRequiredFieldValidator
import com.sydavik.sdk.v2.core.RegexValidator
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.FullNameConfig
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FullNameView(context: Context, val config: FullNameConfig, val sdkContext: SdkContext): BaseView(context) {

    /**
     * Holds every watch registered in bindViews, so all of this view's subscriptions live in one
     * place.
     */
    override val subscriptionMultiplexer = SubscriptionMultiplexer()

    private lateinit var fullNameEditText: TextInputEditText
    private lateinit var fullNameEditTextLayout: TextInputLayout

    /**
     * Named "<id>.<suffix>", so any code sharing this scope can read or set the field's state by
     * that name.
     */
    private val valid = sdkContext.scope.variable<Boolean>("${config.id}.valid", DataTypes.BOOLEAN)
    private val firstName = sdkContext.scope.variable<String>("${config.id}.firstName", DataTypes.STRING)
    private val lastName = sdkContext.scope.variable<String>("${config.id}.lastName", DataTypes.STRING)
    private val showError = sdkContext.scope.variable<Boolean>("${config.id}.showError", DataTypes.BOOLEAN)
    private val complete = sdkContext.scope.variable<Boolean>("${config.id}.complete", DataTypes.BOOLEAN)
    /**
     * Not prefixed by the id, so every field that writes it on focus shares this one value.
     */
    private val currentResponder = sdkContext.scope.variable<String>("responder.current", DataTypes.STRING)

    /**
     * Each spec is null when the config leaves that option out, and its block in bindViews is then
     * skipped.
     */
    private val label = config.label?.let { it.toValueSpec<String>(sdkContext) }
    private val required = config.required?.let { it.toValueSpec<Boolean>(sdkContext) }
    private val errorMsg = config.errorMsg?.let { it.toValueSpec<String>(sdkContext) }
    private val type = config.type?.let { it.toValueSpec<String>(sdkContext) }
    private val disable = config.disable?.let { it.toValueSpec<Boolean>(sdkContext) }
    private val keepState = config.keepState?.let { it.toValueSpec<Boolean>(sdkContext) }
    private val placeholder = config.placeHolder?.let { it.toValueSpec<String>(sdkContext) }
    private val maxLength = config.maxLength?.let { it.toValueSpec<Int>(sdkContext) }
    private val focusOn  = config.focusOn?.let { it.toValueSpec<Boolean>(sdkContext) }

    /**
     * Shown by showError until an errorMsg value replaces it.
     */
    private var errorMessage = "Invalid Input"
    /**
     * Last text seen, validated again whenever disable resolves or changes.
     */
    private var fullName: String = ""

    /**
     * Only gaining focus acts; losing focus leaves responder.current as it was, and a null id
     * never sets it.
     */
    private fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (config.id != null) {
                currentResponder.set(config.id)
            }
        }
    }

    /**
     * Placed after the property initializers, so the scope variables and specs exist before
     * bindViews uses them.
     */
    init {
        bindViews()
    }

    private fun bindViews() {
        View.inflate(context, R.layout.bd_layout_fullname, this)

        fullNameEditText = findViewById(R.id.bd_fullname_input)
        fullNameEditTextLayout = findViewById(R.id.bd_fullname_input_layout)

        fullNameEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Hides any error shown by showError as soon as the text changes.
                fullNameEditTextLayout.isErrorEnabled = false
                val newText = text.toString()
                // First word of the trimmed text, e.g. "Ann Lee" gives "Ann"; empty text gives "".
                firstName.set(newText.trim().split(" ")[0])
                // Everything after the first space, set only when the trimmed text contains a
                // space, e.g. "Ann Lee Roy" gives "Lee Roy".
                lastName.set(
                    if (newText.trim().lastIndexOf(" ") > 0) {
                        newText.trim().substring(newText.trim().indexOf(" ") + 1).trim()
                    } else "")                 // Setting to an empty string as of now.
                // Kept untrimmed, so leading and trailing spaces count toward the regex and the
                // length check.
                fullName = text.toString()
                validateValue(fullName)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        fullNameEditText.setCompoundDrawablesWithIntrinsicBounds(
            null, null, ViewUtils.toBase64Drawable(context), null)

        fullNameEditText.tag = config.id

        fullNameEditText.setOnFocusChangeListener { v, hasFocus ->
            onFocusChange(v, hasFocus)
        }
        // Rebuilds fullName from stored parts, e.g. first "Ann" and last null give "Ann"; the
        // field's text is not set here.
        if (firstName.get() != null || lastName.get() != null) fullName = "${firstName.get().orEmpty()} ${lastName.get().orEmpty()}".trim()

        // Watch callbacks cast the new value with as, so a value of another type throws
        // ClassCastException.
        maxLength?.let { vs ->
            vs.value()?.let { maxLength ->
                fullNameEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }
            subscriptionMultiplexer.watch(vs) { max ->
                val maxLength = max as Int
                fullNameEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }
        }

        label?.let { vs ->
            vs.value()?.let { text ->
                fullNameEditTextLayout.hint = text
            }
            subscriptionMultiplexer.watch(vs) { labelText ->
                val text = labelText as String
                fullNameEditTextLayout.hint = text
            }
        }

        // Turning off the expanded hint keeps the label above the field, so the placeholder can
        // show while the field is empty.
        placeholder?.let { vs ->
            vs.value()?.let { ph ->
                fullNameEditTextLayout.isExpandedHintEnabled = false
                fullNameEditTextLayout.placeholderText = ph
            }
            subscriptionMultiplexer.watch(vs) { placeholder ->
                val text = placeholder as String
                fullNameEditTextLayout.isExpandedHintEnabled = false
                fullNameEditTextLayout.placeholderText = text
            }
        }

        // Before any input, required true marks the field invalid and false marks it valid; the
        // next validateValue overwrites this.
        required?.let { vs ->
            vs.value()?.let { isRequired ->
                valid.set(!isRequired)
            }
            subscriptionMultiplexer.watch(vs) { isRequired ->
                valid.set(!(isRequired as Boolean))
            }
        }

        // Later showError calls use whichever message resolved last.
        errorMsg?.let { vs ->
            vs.value()?.let { errMsg ->
                errorMessage = errMsg
            }
            subscriptionMultiplexer.watch(vs) { errorMsg ->
                errorMessage = errorMsg as String
            }
        }

        type?.let { vs ->
            vs.value()?.let { type ->
                val inputTypeCode = ViewUtils.getInputTypeCode(type)
                fullNameEditText.inputType = inputTypeCode

                // Compares only the variation bits, so password masking applies whatever the input
                // class is.
                if ((inputTypeCode and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    fullNameEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
            subscriptionMultiplexer.watch(vs) { typeString ->
                val type = typeString as String
                val inputTypeCode = ViewUtils.getInputTypeCode(type)
                fullNameEditText.inputType = inputTypeCode

                if ((inputTypeCode and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    fullNameEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
        }

        disable?.let { vs ->
            vs.value()?.let { isDisabled ->
                fullNameEditTextLayout.isEnabled = !isDisabled
                // Reruns validation on the current fullName, so valid and complete are published
                // again.
                validateValue(fullName)
            }
            subscriptionMultiplexer.watch(vs) { isDisabled ->
                fullNameEditTextLayout.isEnabled = !(isDisabled as Boolean)
                validateValue(fullName)
            }
        }


        // Only true refills the text from the stored names; false changes nothing.
        keepState?.let { vs ->
            vs.value()?.let { keepState ->
                if (keepState) {
                    prefillFromNames()
                }
            }
            subscriptionMultiplexer.watch(vs) { keepstate ->
                if (keepstate) {
                    prefillFromNames()
                }
            }
        }

        // Fires on any change of showError, whatever its new value, using the current
        // errorMessage.
        subscriptionMultiplexer.watch(showError) {
            ViewUtils.showInputError(context, errorMessage, fullNameEditTextLayout, false)
        }

        // No initial value is applied here, so focus is requested only when focusOn later changes
        // to true.
        focusOn?.let {
            subscriptionMultiplexer.watch(it) { shouldFocus ->
                if (shouldFocus) {
                    fullNameEditText.requestFocus()
                }
            }
        }
        // Runs last and regardless of keepState, after all spec values have been applied.
        prefillFromNames()
    }



    /**
     * Builds its validators on each call. Without config.required the field is optional;
     * config.regex must resolve to a string, or this throws. complete is true only while a valid
     * value is exactly the configured maximum length.
     */
    private fun validateValue(value: String) {
        // A local copy that hides the field of the same name.
        val required = config.required?.toValueSpec<Boolean>(sdkContext)
        val regexSpec = config.regex?.toValueSpec<String>(sdkContext)
        val re = Regex((regexSpec?.value() as String?)!!)

        val customRegexValidator = RegexValidator(re)
        val nestedRegexValidator = OptionallyRequiredFieldValidator(required, customRegexValidator)
        val isRegexValid = nestedRegexValidator.validate(value)
        valid.set(isRegexValid)
        // With maxLength 10, a valid 10-character value gives true and a valid 9-character one
        // gives false; without maxLength it is always false.
        complete.set(isRegexValid && maxLength != null && value.length == maxLength.value())
    }

    private fun prefillFromNames() {
        // Joins the stored parts with one space, e.g. first null and last "Lee" give "Lee"; if
        // both are empty the text is left alone.
        var prefilledNames = "${firstName.get().orEmpty()}"

        if (!lastName.get().isNullOrEmpty()) {
            prefilledNames = if (prefilledNames.isEmpty()) "${lastName.get()}" else "$prefilledNames ${lastName.get()}"
        }
        if (prefilledNames.isNotEmpty()) {
            // setText fires onTextChanged, which updates both name variables and validates before
            // the explicit call below.
            fullNameEditText.setText(prefilledNames, TextView.BufferType.EDITABLE)
            validateValue(prefilledNames)
        }
    }

}
