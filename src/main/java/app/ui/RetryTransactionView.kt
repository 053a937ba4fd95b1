/*
 * Shows a retry screen whose reason, payment id and optional header text track scope values, and
 * turns its two buttons into scope writes. Three string variables named after the config id are
 * created before bindViews, which inflates the layout, fills each text from the current value and
 * then watches for changes. Retry marks a click variable built from the current retry action id.
 * Abort asks for confirmation first, and only a positive answer flags the modal to close.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.util.ViewUtils
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.model.RetryTransactionConfig

class RetryTransactionView(context: Context, val config: RetryTransactionConfig, val sdkContext: SdkContext) : SubscriptionView(context) {

    override val subscriptionMultiplexer = SubscriptionMultiplexer()

    /**
     * Internal rather than private, so other code in the module can reach the reason text.
     */
    internal lateinit var reasonTextView: TextView
    private lateinit var paymentId: TextView
    private lateinit var retryHeaderText: TextView
    private lateinit var abortButton: Button
    private lateinit var retryButton: Button
    private val reasonVariable: ScopeVariable<String>
    private val retryActionIdVariable: ScopeVariable<String>
    private val paymentIdVariable: ScopeVariable<String>

    init {
        retryActionIdVariable = sdkContext.scope.variable("${config.id}.retry_action_id", DataTypes.STRING)
        reasonVariable = sdkContext.scope.variable("${config.id}.reason", DataTypes.STRING)
        paymentIdVariable = sdkContext.scope.variable("${config.id}.payment_id", DataTypes.STRING)
        bindViews()
    }

    private fun bindViews() {
        inflate(context, R.layout.bd_layout_retry_transaction, this)
        abortButton = findViewById(R.id.retry_abort_button) as Button
        retryButton = findViewById(R.id.retry_button) as Button
        reasonTextView = findViewById(R.id.retry_reason) as TextView
        paymentId = findViewById(R.id.retry_payment_id) as TextView
        retryHeaderText = findViewById(R.id.retry_title) as TextView
        bindClickListeners()
        reasonTextView.text = reasonVariable.get()
        subscriptionMultiplexer.watch(reasonVariable, ReasonUpdater(this))
        paymentId.text = paymentIdVariable.get()
        subscriptionMultiplexer.watch(paymentIdVariable) { id ->
            paymentId.text = id
        }
        // The header is optional: with no headerLabel no spec is built, and the title keeps its
        // layout text.
        config.headerLabel?.toValueSpec<String>(sdkContext)?.let {
            it.value()?.let {
                retryHeaderText.text = it
            }
            subscriptionMultiplexer.watch(it) {
                retryHeaderText.text = it
            }
        }
    }

    private fun bindClickListeners() {

        retryButton.setOnClickListener {
            onRetryClicked(it)

        }
        abortButton.setOnClickListener {
            onAbortClicked(it)
        }
    }

    private fun onRetryClicked(view: View) {
        // The name is built at click time, so with id "pay" and action id "r1" it sets
        // "pay.r1.clicked", and a later change of action id targets a different variable.
        val variable = sdkContext.scope.variable("${config.id}.${retryActionIdVariable.get()}.clicked", DataTypes.BOOLEAN)
        variable.set(true)
    }

    private fun onAbortClicked(view: View) {
        // Nothing is written here; the scope is touched only from the dialog callback.
        val listener = DialogInterface.OnClickListener { dialog, which -> onAbortConfirmed(dialog, which) }
        ViewUtils.showConfirmationDialog(
                context,
                "Abort Transaction?",
                null,
                listener,
                false)
    }

    private fun onAbortConfirmed(dialog: DialogInterface, which: Int) {
        // Any other button, such as negative, leaves the modal flag untouched.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val variable = sdkContext.scope.variable("bd-modal.shouldModalClose", DataTypes.BOOLEAN)
            variable.set(true)
        }
    }

}
