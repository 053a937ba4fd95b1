/*
 * Provides a card-security-code text field that mirrors its text, validity, completion and focus
 * into shared SDK scope variables and reacts to configuration values that can change at runtime.
 * Construction resolves the configured value specs and scope variables, then `init` calls
 * `initialize`. `initialize` inflates the layout, attaches a text watcher that revalidates on
 * every edit, and restores any stored value. It then subscribes listeners for the label, dynamic
 * id, required flag, network, error, reset, focus and panel changes. The card network (`cardType`)
 * decides the hint, the maximum length and the point at which an error is shown.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import app.util.ImageLoader
import app.util.applyLayoutStyle
import app.util.showInputError
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.CvvValidator
import com.sydavik.sdk.v2.core.OptionallyRequiredFieldValidator
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.CVVConfig
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class CvvInputView(
    context: Context,
    val config: CVVConfig,
    val sdkContext: SdkContext
) : BaseView(context) {

    lateinit var cvvEditText: TextInputEditText
    lateinit var cvvLayout: TextInputLayout

    /**
     * Collects every subscription made in `initialize`, including the role-style watch and the
     * listener registrations.
     */
    override val subscriptionMultiplexer: SubscriptionMultiplexer = SubscriptionMultiplexer()

    // "null" when no dynamic id is configured; the scope keys then fall back to the config id
    internal var dynamicId: String = (config.dynamicId?.toValueSpec<Any?>(sdkContext)?.value() as String?).toString()
    internal var openedPanel: String = ""

    /**
     * Value, valid and showError are keyed by the dynamic id when one resolves, otherwise by
     * `config.id`. The keys are built once, when these fields are initialized.
     */
    private val valueVariable =
        sdkContext.scope.variable("${if (dynamicId == "null") config.id else dynamicId}.value", DataTypes.STRING)
    internal val validVariable =
        sdkContext.scope.variable("${if (dynamicId == "null") config.id else dynamicId}.valid", DataTypes.BOOLEAN)
    private val showErrorVariable =
        sdkContext.scope.variable("${if (dynamicId == "null") config.id else dynamicId}.showError", DataTypes.BOOLEAN)
    /**
     * Reset and complete are always keyed by `config.id`, whatever the dynamic id is.
     */
    private val resetVariable = sdkContext.scope.variable("${config.id}.reset", DataTypes.BOOLEAN)
    private val completeVariable = sdkContext.scope.variable("${config.id}.complete", DataTypes.BOOLEAN)
    private val responderVariable = sdkContext.scope.variable("responder.current", DataTypes.STRING)
    private val openedPanelVariable = sdkContext.scope.variable("current_panel_opened", DataTypes.STRING)

    private val requiredSpec = config.required?.toValueSpec<Boolean>(sdkContext)
    private val labelSpec = config.label?.toValueSpec<String>(sdkContext)
    private val networkSpec = config.network.toValueSpec<String>(sdkContext)
    internal val focusOnSpec = config.focusOn?.toValueSpec<Boolean>(sdkContext)
    private val dynamicIdSpec = config.dynamicId?.toValueSpec<String>(sdkContext)
    private val roleSpec = config.role?.toValueSpec<String>(sdkContext)

    private val cardPattern = "^[0-9]{3,4}$"
    /**
     * Defaults to "other" when the network spec yields null, so the non-amex rules apply (3-digit
     * limit, "CVV/CVC" hint).
     */
    private var cardType = networkSpec.value() ?: "other"

    internal val errorMessage = "Enter the last 3/4 digits as printed on the back of your card"


    init {
        initialize()
    }

    fun initialize() {
        val view: View = View.inflate(context, R.layout.bd_layout_card_cvv, this)
        cvvLayout = findViewById(R.id.bd_cvv_layout)
        val cvvEditText: TextInputEditText = view.findViewById(R.id.bd_cvv_edit_text)
        // The icon is a square one eleventh of the screen width; on a 1080-pixel-wide display
        // integer division gives 98 by 98.
        val size = cvvEditText.context.resources.displayMetrics.widthPixels / 11
        val drawable = ImageLoader.decodeImage(
            cvvEditText.context,
            "data:image/svg+xml;base64,PHN2ZyBpZD0iTGF5ZXJfMSIgZGF0YS1uYW1lPSJMYXllciAxIiB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHhtbG5zOnhsaW5rPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5L3hsaW5rIiB2aWV3Qm94PSIwIDAgNTAgNTAiPjxkZWZzPjxzdHlsZT4uY2xzLTF7ZmlsbDojNjk2OTY5O30uY2xzLTJ7ZmlsbDojZjJmMmYyO30uY2xzLTN7ZmlsbDojZTFlMWUxO30uY2xzLTR7ZmlsbDojZmZmO29wYWNpdHk6MC4yO30uY2xzLTQsLmNscy01e2lzb2xhdGlvbjppc29sYXRlO30uY2xzLTV7b3BhY2l0eTowLjE7fS5jbHMtNntmaWxsOiM1YzY2NzE7fS5jbHMtN3tmaWxsOnVybCgjbGluZWFyLWdyYWRpZW50KTt9PC9zdHlsZT48bGluZWFyR3JhZGllbnQgaWQ9ImxpbmVhci1ncmFkaWVudCIgeDE9Ii0yODQuMTgiIHkxPSItMjAxNy44NSIgeDI9Ii0yODIuNDQiIHkyPSItMjAxNy4wNCIgZ3JhZGllbnRUcmFuc2Zvcm09InRyYW5zbGF0ZSg2MDcxLjg3IDQzMDY3LjQ4KSBzY2FsZSgyMS4zMykiIGdyYWRpZW50VW5pdHM9InVzZXJTcGFjZU9uVXNlIj48c3RvcCBvZmZzZXQ9IjAiIHN0b3AtY29sb3I9IiNmZmYiIHN0b3Atb3BhY2l0eT0iMC4yIi8+PHN0b3Agb2Zmc2V0PSIxIiBzdG9wLWNvbG9yPSIjZmZmIiBzdG9wLW9wYWNpdHk9IjAiLz48L2xpbmVhckdyYWRpZW50PjwvZGVmcz48cGF0aCBjbGFzcz0iY2xzLTEiIGQ9Ik0xMi4yNiw0Ny43MkEyLjkyLDIuOTIsMCwwLDEsOS4zNCw0NC44VjIwLjI5bDIuOTIsMGgxVjE1LjM5YTEyLjczLDEyLjczLDAsMCwxLDI1LjQ2LDB2NC45MmgzLjk0bDAsMjQuNDlhMi45MiwyLjkyLDAsMCwxLTIuOTIsMi45MlpNMjYsNi41NGE4Ljg1LDguODUsMCwwLDAtOC44NCw4Ljg1djQuOTJIMzQuODNWMTUuMzlBOC44NSw4Ljg1LDAsMCwwLDI2LDYuNTRaIi8+PHBhdGggY2xhc3M9ImNscy0yIiBkPSJNMTQuMjIsMTUuMzlhMTEuNzcsMTEuNzcsMCwwLDEsMjMuNTQsMHYzLjkyaC0yVjE1LjM5YTkuODEsOS44MSwwLDEsMC0xOS42MSwwdjMuOTJoLTJaIi8+PHBhdGggY2xhc3M9ImNscy0yIiBkPSJNMTQuMjIsMTUuMzlhMTEuNzcsMTEuNzcsMCwwLDEsMjMuNTQsMHY0LjkzaC0yVjE1LjM5YTkuODEsOS44MSwwLDEsMC0xOS42MSwwdjQuOTNoLTJaIi8+PHBhdGggY2xhc3M9ImNscy0zIiBkPSJNNDEuNjgsNDQuOGEyLDIsMCwwLDEtMiwySDEyLjI2YTIsMiwwLDAsMS0yLTJWMjEuMjdINDEuNjhaIi8+PHBhdGggY2xhc3M9ImNscy00IiBkPSJNMTQuMjIsNDQuOFYyMS4yN0gxMC4zVjQ0LjhhMiwyLDAsMCwwLDIsMmgzLjQzQzE0Ljg4LDQ2Ljc2LDE0LjIyLDQ1Ljg4LDE0LjIyLDQ0LjhaIi8+PHBhdGggY2xhc3M9ImNscy01IiBkPSJNMzcuNzYsMjEuMjdWNDQuOGMwLDEuMDgtLjY2LDItMS40OCwyaDMuNDRhMiwyLDAsMCwwLDItMlYyMS4yN1oiLz48cGF0aCBjbGFzcz0iY2xzLTEiIGQ9Ik0yNCwzOS44OGwuNy02LjEyLS40Ny0uMzRhMi44NywyLjg3LDAsMCwxLTEuMTktMi4zNSwyLjkyLDIuOTIsMCwwLDEsNS44NCwwLDIuODcsMi44NywwLDAsMS0xLjE5LDIuMzVsLS40Ny4zNC42OCw2LjEyWiIvPjxwYXRoIGNsYXNzPSJjbHMtNiIgZD0iTTI2LDI5LjExYTIsMiwwLDAsMSwuODUsMy43MiwxLDEsMCwwLDAtLjU1LDFsLjU2LDUuMUgyNS4xMmwuNTctNS4xYTEsMSwwLDAsMC0uNTUtMUEyLDIsMCwwLDEsMjYsMjkuMTFaIi8+PHBhdGggY2xhc3M9ImNscy02IiBkPSJNMjYsMzIuMmEyLjQyLDIuNDIsMCwwLDAtLjQxLS4yNy45My45MywwLDAsMS0uNTUtLjg2LDEsMSwwLDAsMSwxLjkyLDAsLjk0Ljk0LDAsMCwxLS41NS44NkEyLjQyLDIuNDIsMCwwLDAsMjYsMzIuMloiLz48cGF0aCBjbGFzcz0iY2xzLTUiIGQ9Ik0yNS4yMywzMi45MWExLjkyLDEuOTIsMCwwLDEtLjIyLS44NiwxLjk0LDEuOTQsMCwwLDEsMi43Ni0xLjc4LDIsMiwwLDAsMC0zLjc0LjgsMS45NCwxLjk0LDAsMCwwLDEuMTEsMS43NlMyNS4xOSwzMi44OSwyNS4yMywzMi45MVoiLz48cGF0aCBjbGFzcz0iY2xzLTUiIGQ9Ik0yNS4yMywzMi45MWExLjkyLDEuOTIsMCwwLDEtLjIyLS44NiwxLjk0LDEuOTQsMCwwLDEsMi43Ni0xLjc4LDIsMiwwLDAsMC0zLjc0LjgsMS45NCwxLjk0LDAsMCwwLDEuMTEsMS43NlMyNS4xOSwzMi44OSwyNS4yMywzMi45MVoiLz48cGF0aCBjbGFzcz0iY2xzLTUiIGQ9Ik0yNi41MywzNmwtLjIyLTJjLS4wNy0uMDYtLjExLS4xNC0uMTktLjE4YTEuODMsMS44MywwLDAsMS0uNS0uMzYsMSwxLDAsMCwxLC4wNy4zN2wtLjU3LDUuMWgxLjA5WiIvPjxwYXRoIGNsYXNzPSJjbHMtNSIgZD0iTTI2LjUzLDM2bC0uMjItMmMtLjA3LS4wNi0uMTEtLjE0LS4xOS0uMThhMS44MywxLjgzLDAsMCwxLS41LS4zNiwxLDEsMCwwLDEsLjA3LjM3bC0uNTcsNS4xaDEuMDlaIi8+PHBhdGggY2xhc3M9ImNscy03IiBkPSJNMTIuMjYsNDcuNzJBMi45MiwyLjkyLDAsMCwxLDkuMzQsNDQuOFYyMC4yOWwyLjkyLDBoMVYxNS4zOWExMi43MywxMi43MywwLDAsMSwyNS40NiwwdjQuOTJoMy45NGwwLDI0LjQ5YTIuOTIsMi45MiwwLDAsMS0yLjkyLDIuOTJaTTI2LDYuNTRhOC44Niw4Ljg2LDAsMCwwLTguODUsOC44NXY0LjkySDM0LjgzVjE1LjM5QTguODUsOC44NSwwLDAsMCwyNiw2LjU0WiIvPjwvc3ZnPg==",
            size,
            size
        )?.let {
            BitmapDrawable(cvvEditText.context.resources, it)
        }
        // Puts the decoded image at the end of the field; if decoding returns null, no end
        // drawable is set.
        cvvEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        cvvEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any shown error is cleared on each edit, so an error stays visible only until
                // the next keystroke.
                cvvLayout.isErrorEnabled = false
                valueVariable.set(s.toString())
                // `validate` also writes the result to `validVariable`, so the scope always holds
                // the validity of the latest text.
                val valid = validate(s.toString())
                if (!valid) completeVariable.set(false)
                if (valid) {
                    // Completion is posted to the field's message queue rather than set inline, so
                    // it is written after the current text change has been handled. An invalid
                    // edit resets it to false synchronously.
                    cvvEditText.post(CompleteTask(this@CvvInputView))
                } else if ((cardType == "amex" && this@CvvInputView.cvvEditText.length() == 4)
                    || (cardType != "amex" && this@CvvInputView.cvvEditText.length() == 3)
                ) {
                    // Shown only once the text reaches the full length for the network (4 for
                    // amex, 3 otherwise) and still fails. For a non-amex card, "12" clears the
                    // error silently, while a failing 3-character entry shows the message.
                    cvvEditText.context.showInputError(errorMessage, cvvLayout, false)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        roleSpec?.also { spec ->
            spec.value()?.also { cvvLayout.applyLayoutStyle(it) }
            subscriptionMultiplexer.watch(spec) {
                cvvLayout.applyLayoutStyle(it)
            }
        }


        cvvEditText.tag = config.id
        cvvEditText.onFocusChangeListener =
            View.OnFocusChangeListener { focusedView, hasFocus -> onFocusChanged(focusedView, hasFocus) }

        // Must run before `setText` below, because the watcher reads the lateinit `cvvEditText`
        // property when input is invalid and would throw if it were unassigned.
        this.cvvEditText = cvvEditText

        // Restoring a stored value fires the watcher, which rewrites the value and validity
        // variables from that text.
        valueVariable.get()?.also { this.cvvEditText.setText(it) }
        // Seeds validity before any input. Required true gives false and required false gives
        // true. When there is no required value, nothing is written here.
        requiredSpec?.value()?.also { validVariable.set(!it) }
        networkSpec.value()?.also { updateCardType(it) }
        // Must follow updateCardType, because applyLabel reads cardType. For amex the configured
        // label is replaced.
        labelSpec?.value()?.also { applyLabel(it) }
        // Only stores the id. The scope variables above keep the keys they were created with.
        dynamicIdSpec?.value()?.also { applyDynamicId(it) }


        subscriptionMultiplexer.apply {
            labelSpec?.also { watch(it, LabelUpdateListener(this@CvvInputView)) }
            dynamicIdSpec?.also { watch(dynamicIdSpec, DynamicIdHandler(this@CvvInputView)) }
            requiredSpec?.also { watch(it, TerminateStateListener(this@CvvInputView)) }
            watch(networkSpec, NetworkListener(this@CvvInputView))
            watch(showErrorVariable, CvvFieldListener(this@CvvInputView))
            watch(resetVariable, CvvClearer(this@CvvInputView))
            focusOnSpec?.also { watch(it, CvvFocusHandler(this@CvvInputView)) }
            watch(openedPanelVariable, CvvValueWatcher(this@CvvInputView))
        }


    }

    fun validate(value: String): Boolean {
        // The validator is rebuilt on each call, so it always uses the current `cardType` and
        // required spec.
        val validator = OptionallyRequiredFieldValidator(requiredSpec, CvvValidator(Regex(cardPattern), cardType))
        val valid = validator.validate(value)
        validVariable.set(valid)
        return valid
    }

    /**
     * Only focus gain is handled; it records `config.id` as the current responder, and losing
     * focus leaves the variable unchanged.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            responderVariable.set(config.id)
            TAG
            val currentResponder = "currentResponder:: ${responderVariable.get()}"
        }
    }

    internal fun applyDynamicId(newId: String) {
        dynamicId = newId
    }

    internal fun applyLabel(newLabel: String) {
        // The amex hint always wins, so a label update cannot override it while the card type is
        // amex.
        cvvLayout.hint = if (cardType == "amex") "4 Digit batch code" else newLabel
    }

    /**
     * Lowercases the network first, so "AMEX" and "amex" are treated alike. It then resets the
     * hint and length limit, and revalidates the current text so the valid variable follows the
     * new network's rules.
     */
    fun updateCardType(newCardType: String) {

        cardType = newCardType.lowercase()
        // Overwrites any configured label, which is why `initialize` applies the label after this
        // call.
        cvvLayout.hint = if (cardType == "amex") "4 Digit batch code" else "CVV/CVC"
        cvvEditText.filters = arrayOf(InputFilter.LengthFilter(if (cardType == "amex") 4 else 3))
        val value = cvvEditText.text.toString()
        validate(value)
    }

    /**
     * Posted from the text watcher after a valid edit, so the complete flag is raised on a later
     * pass of the message queue.
     */
    class CompleteTask(private val view: CvvInputView) : Runnable {
        override fun run() {
            view.completeVariable.set(true)
        }

    }
}
