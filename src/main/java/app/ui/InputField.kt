/*
 * Builds one text input from an InputConfig and binds each optional config value to a Material
 * TextInputLayout and TextInputEditText pair. Each value is applied once from its current value,
 * and most are also re-applied on every change through the subscription multiplexer. Every text
 * change is written into the "<id>.value" scope variable and checked by validate, which publishes
 * "<id>.valid", "<id>.complete" and, when a replace pattern is configured, "<id>.regexReplace".
 * Gaining focus writes the field id into the shared "responder.current" variable, while the
 * "<id>.showError" and "<id>.reset" variables trigger error display and clearing.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ImageLoader
import app.util.StyleUtil
import app.util.ViewUtils
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.OptionallyRequiredFieldValidator
import com.sydavik.sdk.v2.core.RegexValidator
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.InputConfig
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class InputField(
    context: Context,
    val config: InputConfig,
    val sdkContext: SdkContext
) : BaseView(context) {

    /**
     * Holds every watch registered in bindSpecs, so changes to a spec or scope variable keep
     * reaching this view.
     */
    override val subscriptionMultiplexer: SubscriptionMultiplexer = SubscriptionMultiplexer()

    /**
     * Assigned in initialize; reading either lateinit field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editText: TextInputEditText
    private lateinit var editLayout: TextInputLayout

    /**
     * Keys are prefixed with config.id, so two fields built from configs with the same id read and
     * write the same variables.
     */
    private val valueState = sdkContext.scope.variable("${config.id}.value", DataTypes.STRING)
    private val validState = sdkContext.scope.variable("${config.id}.valid", DataTypes.BOOLEAN)
    private val completeState = sdkContext.scope.variable("${config.id}.complete", DataTypes.BOOLEAN)
    /**
     * Not prefixed by id, so every field in the same scope shares this one variable.
     */
    private val responderState = sdkContext.scope.variable("responder.current", DataTypes.STRING)
    private val regexReplacedState = sdkContext.scope.variable("${config.id}.regexReplace", DataTypes.STRING)

    /**
     * Each spec is null when its config attribute is absent, and bindSpecs then skips that
     * attribute entirely.
     */
    private val labelSpec: ValueSpec<String>? = config.label?.toValueSpec(sdkContext)
    private val requiredSpec: ValueSpec<Boolean>? = config.required?.toValueSpec(sdkContext)
    private val errorMsgSpec: ValueSpec<String>? = config.errorMsg?.toValueSpec(sdkContext)
    private val typeSpec: ValueSpec<String>? = config.type?.toValueSpec(sdkContext)
    private val disableSpec: ValueSpec<Boolean>? = config.disable?.toValueSpec(sdkContext)
    private val keepStateSpec: ValueSpec<Boolean>? = config.keepState?.toValueSpec(sdkContext)
    private val placeHolderSpec: ValueSpec<String>? = config.placeHolder?.toValueSpec(sdkContext)
    private val roleSpec: ValueSpec<String>? = config.role?.toValueSpec(sdkContext)
    private val maxLengthSpec: ValueSpec<Int>? = config.maxLength?.toValueSpec(sdkContext)
    private val focusOnSpec: ValueSpec<Boolean>? = config.focusOn?.toValueSpec(sdkContext)
    private val regexSpec: ValueSpec<String>? = config.regex?.toValueSpec(sdkContext)
    private val iconSpec: ValueSpec<String>? = config.icon?.toValueSpec(sdkContext)
    private val regexReplaceSpec: ValueSpec<String>? = config.regexReplace?.toValueSpec(sdkContext)
    /**
     * Compiled from regexReplaceSpec and used only in validate, where its matches are removed from
     * the text.
     */
    private var regex: Regex? = null
    private var invalidMessage: String = "Invalid Input"

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every spec above
     * is already set when initialize runs.
     */
    init {
        initialize()
    }

    private fun initialize() {
        // Inflates the layout and attaches it to this view, so the findViewById calls below can
        // find its children.
        inflate(context, R.layout.bd_layout_input, this)

        editText = findViewById<TextInputEditText>(R.id.bd_input_edit_text).apply {
            // editLayout is assigned only after this listener is registered, so the listener
            // depends on text changing after initialize has finished.
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    editLayout.isErrorEnabled = false
                    valueState.set(s.toString())
                    // Validates the value read back from the scope rather than the raw
                    // CharSequence, so validate sees what was stored.
                    valueState.get()?.let {
                        validate(it)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {}
            })

            // Places a fixed embedded image at the end position, scaled with the argument 1; a
            // present iconSpec replaces it in bindSpecs.
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ViewUtils.toBase64Drawable(
                    context,
                    "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADIAAAAyCAYAAAAeP4ixAAAABmJLR0QA/wD/AP+gvaeTAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAB3RJTUUH5AYRDhwAyg1GOQAAAB1pVFh0Q29tbWVudAAAAAAAQ3JlYXRlZCB3aXRoIEdJTVBkLmUHAAAAIElEQVRo3u3BAQEAAACCIP+vbkhAAQAAAAAAAAAAwKMBJ0IAAdpgWFMAAAAASUVORK5CYII=",
                    1),
                null
            )

            // Tagging with config.id lets other code find this EditText by the field id.
            tag = config.id
            setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(hasFocus, v)
            }
        }
        editLayout = findViewById(R.id.bd_input_edit_text_layout)

        bindSpecs()
    }


    private fun bindSpecs() {
        // An invalid pattern string makes toRegex throw PatternSyntaxException, both here and in
        // the watch callback.
        regexReplaceSpec?.let {
            it.value()?.let { regexString ->
                regex = regexString.toRegex()
            }
            subscriptionMultiplexer.watch(it) {
                regex = it.toRegex()
            }
        }

        maxLengthSpec?.let {
            // The length filter is set from the current value only; this spec registers no watch.
            it.value()?.let { maxLength ->
                editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
        }

        labelSpec?.let {
            it.value()?.let { label -> editLayout.hint = label }
            subscriptionMultiplexer.watch(it) { value ->
                editLayout.hint = value
            }
        }

        // A field without a label drops the layout padding that would otherwise leave room for the
        // hint.
        if (labelSpec == null) {
            editLayout.setPadding(0, 0, 0, 0)
        }

        // Seeds validity before any text arrives: required true gives false and required false
        // gives true, so an untouched optional field counts as valid.
        requiredSpec?.let { required ->
            required.value()?.let {
                validState.set(!it)
            }
            subscriptionMultiplexer.watch(required) {
                validState.set(!it)
            }

        }

        errorMsgSpec?.let { errorMsg ->
            errorMsg.value()?.let {
                invalidMessage = it
            }
            subscriptionMultiplexer.watch(errorMsg) { value ->
                invalidMessage = value
            }
        }

        typeSpec?.let { type ->
            type.value()?.let {
                // Maps the configured type name to an InputType code before it is applied to the
                // EditText.
                val inputType = ViewUtils.getInputTypeCode(it)
                editText.inputType = inputType

                // A type whose variation is the text password variation hides the text.
                if ((inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    editText.transformationMethod = PasswordTransformationMethod.getInstance();
                }
            }
            subscriptionMultiplexer.watch(type) { value ->
                val inputType = ViewUtils.getInputTypeCode(value)
                editText.inputType = inputType

                if ((inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    editText.transformationMethod = PasswordTransformationMethod.getInstance();
                }
            }
        }

        // Enabling or disabling the layout re-runs validate on the stored value so that
        // "<id>.valid" and "<id>.complete" are republished.
        disableSpec?.let { disable ->
            disable.value()?.let {
                editLayout.isEnabled = !it
                valueState.get()?.let {
                    validate(it)
                }
            }
            subscriptionMultiplexer.watch(disable) { value ->
                editLayout.isEnabled = !value
                valueState.get()?.let {
                    validate(it)
                }
            }
        }


        keepStateSpec?.let {
            // With keepState true, the stored scope value is put back into the EditText. setText
            // also triggers the TextWatcher, which stores and validates the same text again.
            it.value()?.let { value ->
                if (value) {
                    valueState.get()?.let { value ->
                        editText.setText(value, TextView.BufferType.EDITABLE)
                        validate(value)
                    }
                }
            }
            subscriptionMultiplexer.watch(it) { value ->
                if (value) {
                    valueState.get()?.let { value ->
                        editText.setText(value, TextView.BufferType.EDITABLE)
                        validate(value)
                    }
                }
            }
        }

        placeHolderSpec?.let {
            // Turning off the expanded hint lets the placeholder show while the label stays
            // floated.
            it.value()?.let { value ->
                editLayout.isExpandedHintEnabled = false
                editLayout.placeholderText = value
            }
            subscriptionMultiplexer.watch(it) { value ->
                editLayout.isExpandedHintEnabled = false
                editLayout.placeholderText = value
            }
        }

        roleSpec?.let { role ->
            role.value()?.let { roleName ->
                StyleUtil.applyLayoutStyle(this.rootView as LinearLayout, roleName)
            }
            subscriptionMultiplexer.watch(role) { value ->
                StyleUtil.applyLayoutStyle(this, value)
            }
        }

        // The initial icon goes through ViewUtils.toBase64Drawable, while later changes go through
        // ImageLoader.decodeImage below.
        iconSpec?.let { icon ->
            icon.value()?.let { iconValue ->
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ViewUtils.toBase64Drawable(editText.context, iconValue),
                    null
                )
            }
            subscriptionMultiplexer.watch(icon) { value ->
                val context = editText.context
                // Decodes a square icon one eleventh of the screen width, for example 1080 / 11 =
                // 98 pixels with integer division.
                val inDp = context.getResources().getDisplayMetrics().widthPixels / 11
                val img: Bitmap? = ImageLoader.decodeImage(
                    context,
                    value,
                    inDp,
                    inDp
                )

                // A failed decode yields null, which removes the end drawable.
                val drawable = if (img != null) {
                    BitmapDrawable(
                        context.resources,
                        img
                    )
                } else null

                editText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    drawable,
                    null
                )
            }
        }


        // Any change of this variable shows the current invalidMessage, whatever the new value is.
        subscriptionMultiplexer.watch(sdkContext.scope.variable("${config.id}.showError", DataTypes.BOOLEAN)) {
            ViewUtils.showInputError(context, invalidMessage, editLayout, false)
        }

        // Reset first restores validity from the required spec the same way bindSpecs seeds it,
        // then empties both the stored value and the visible text and drops focus.
        subscriptionMultiplexer.watch(sdkContext.scope.variable("${config.id}.reset", DataTypes.BOOLEAN)) {
            requiredSpec?.let {
                it.value()?.let {
                    validState.set(!it)
                }
            }
            valueState.set("")
            editText.setText("")
            editText.clearFocus()
        }

        // Only a true value requests focus; false leaves focus where it is.
        focusOnSpec?.let {
            subscriptionMultiplexer.watch(focusOnSpec) { value ->
                if (value)
                    editText.requestFocus()
            }
        }
    }

    /**
     * Recomputes validity and completeness for a value and publishes them to the scope; it is
     * called on text change, disable change, keepState restore and in bindSpecs.
     */
    private fun validate(value: String) {
        val regex = regexSpec?.value()
        // Without a regex any text passes the pattern, and without a required spec the field is
        // optional.
        val regexString = regex ?: "(?s).*"
        val validator = RegexValidator(
            regexString.toRegex()
        )
        // The required spec is passed as the spec, not as its value, so the validator reads it at
        // the time of this call.
        val isValid = OptionallyRequiredFieldValidator(requiredSpec, validator).validate(value)

        validState.set(isValid)
        if (isValid) {
            val size: Int = value.length
            // For example, with maxLength 4, a valid "1234" sets complete to true and a valid
            // "123" sets it to false.
            val maxLength = maxLengthSpec?.value()
            // completeState is true only while a valid value is exactly maxLength long.
            if (maxLength != null && size == maxLength)
                completeState.set(true)
            else
                completeState.set(false)
        } else {
            completeState.set(false)
        }
        // Uses the compiled replace pattern, not regexSpec: with the pattern "[^0-9]", the value
        // "12-34" publishes "1234".
        regexReplaceSpec?.let {
            val result = this.regex?.replace(value, "")

            result?.let {
                regexReplacedState.set(it)
            }
        }
    }

    /**
     * Only gaining focus writes the responder; losing focus leaves the previous id in place.
     */
    private fun onFocusChanged(hasFocus: Boolean, v: View) {
        if (hasFocus) {
            responderState.set(config.id)
        }
    }

}
