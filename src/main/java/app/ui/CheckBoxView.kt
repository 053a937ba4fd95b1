/*
 * Renders a configured checkbox and mirrors its state into three scope variables named after the
 * config id: value, valid and showError. The constructor creates those variables and resolves the
 * required, error message and label specs before bindViews runs, because bindViews reads and
 * watches them. Clicks write the checked state out, and a watcher on showError reads the cached
 * error text back in to show or hide the layout's error.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.CheckBox
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.model.CheckBoxConfig
import com.google.android.material.textfield.TextInputLayout

internal class CheckBoxView(context: Context, val config: CheckBoxConfig, val sdkContext: SdkContext) : SubscriptionView(context) {

    override val subscriptionMultiplexer = SubscriptionMultiplexer()

    private lateinit var checkbox: CheckBox
    private lateinit var checkboxLayout: TextInputLayout
    private val validVariable: ScopeVariable<Boolean>
    private val valueVariable: ScopeVariable<Boolean>
    private val showErrorVariable: ScopeVariable<Boolean>
    private val requiredSpec: ValueSpec<Boolean>?
    private val errorMessageSpec: ValueSpec<String>?
    private val labelSpec: ValueSpec<String>
    /**
     * Set only from errorMessageSpec; while it holds no value, no error text is shown.
     */
    private lateinit var errorMsg: String

    init {
        // Starts as valid, so an unclicked or optional checkbox does not count as invalid; only a
        // click on a required box can change it.
        validVariable = sdkContext.scope.variable("${config.id}.valid", DataTypes.BOOLEAN)
        validVariable.set(true)
        valueVariable = sdkContext.scope.variable("${config.id}.value", DataTypes.BOOLEAN)
        showErrorVariable = sdkContext.scope.variable("${config.id}.showError", DataTypes.BOOLEAN)
        requiredSpec = config.required?.toValueSpec(sdkContext)
        errorMessageSpec = config.errorMsg?.toValueSpec(sdkContext)
        labelSpec = config.label.toValueSpec(sdkContext)

        bindViews()

    }

    private fun bindViews() {
        inflate(context, R.layout.bd_layout_check_box, this)
        checkboxLayout = findViewById(R.id.bd_checkbox_layout) as TextInputLayout
        checkbox = findViewById<CheckBox>(R.id.bd_checkBox).apply {
            setOnClickListener {
                onCheckBoxClicked(this, it)
            }
        }

        // Takes the spec's current value now and keeps the field updated on later changes; if the
        // spec never yields a value, errorMsg stays uninitialized.
        errorMessageSpec?.let {
            it.value()?.let {
                errorMsg = it
            }
            subscriptionMultiplexer.watch(it) {
                errorMsg = it
            }
        }
        labelSpec.value()?.let {
            checkbox.text = it
        }
        subscriptionMultiplexer.watch(labelSpec) {
            checkbox.text = it
        }
        subscriptionMultiplexer.watch(showErrorVariable) {
            if (it) {
                checkboxLayout.isErrorEnabled = true
                // Clears the error icon so that only the message appears.
                checkboxLayout.errorIconDrawable = null
                checkboxLayout.error = if (::errorMsg.isInitialized) errorMsg else null
            } else {
                checkboxLayout.isErrorEnabled = false
            }
        }
    }

    private fun onCheckBoxClicked(checkbox: CheckBox, view: View) {
        // Any click hides a shown error at once, without writing false to showError.
        checkboxLayout.isErrorEnabled = false
        // Validity follows the checked state only while required is true; if required is false or
        // absent, valid keeps its last value.
        if (requiredSpec?.value() == true) {
            validVariable.set(checkbox.isChecked)
        }

        valueVariable.set(checkbox.isChecked)
    }


}
