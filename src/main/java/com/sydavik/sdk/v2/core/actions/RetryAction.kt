package com.sydavik.sdk.v2.core.actions

import android.content.Context

import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.model.RetryActionConfig
import com.sydavik.sdk.v2.model.toActionSequence
import com.fasterxml.jackson.databind.JsonNode

import java9.util.concurrent.CompletableFuture

/**
 * RetryAction
 *
 * Executes retry-specific business logic inside the SDK.
 * This action is responsible for running the retry sequence when the user triggers a retry attempt
 *
 * Responsibilities:
 * - Initialize retry-related variables into scope
 * - Watch retry trigger signals
 * - Execute retry onclick action sequence
 */
internal class RetryAction(
    private var retryActionConfig: RetryActionConfig,
    sdkContext: SdkContext,
    context: Context
) : AbstractAction(retryActionConfig, sdkContext, context) {
    private val subscriptionMultiplexer = SubscriptionMultiplexer()
    private val scope=sdkContext.scope
    private val types = DataTypes

    private val retryAttemptScopeVar: ScopeVariable<Int> =
        scope.variable("order.retry_attempt", types.INT)

    private val closeModalScopeVar: ScopeVariable<Boolean> =
        sdkContext.scope.variable("bd-modal.shouldModalClose", types.BOOLEAN)

    private val showRetryTransactionViewScopeVar: ScopeVariable<Boolean> =
        sdkContext.scope.variable("${retryActionConfig.viewId}.show", types.BOOLEAN)

    private val isRetryInvokedScopeVar: ScopeVariable<Boolean> =
        sdkContext.scope.variable(
            "${retryActionConfig.viewId}.${retryActionConfig.actionId}.clicked",
            types.BOOLEAN
        )

    private val retryActionIdScopeVar: ScopeVariable<String> =
        sdkContext.scope.variable(
            "${retryActionConfig.viewId}.retry_action_id",
            types.STRING
        )

    private val finalResponseScopeVar: ScopeVariable<JsonNode> =
        sdkContext.scope.variable("final_response", types.JSONNODE)

    private val paymentIdScopeVar: ScopeVariable<String> =
        sdkContext.scope.variable("${retryActionConfig.viewId}.payment_id", types.STRING)

    private val reasonScopeVar: ScopeVariable<String> =
        sdkContext.scope.variable("${retryActionConfig.viewId}.reason", types.STRING)


    /**
     * Null when the config has no onRetryAction; a retry then only updates the counter, previous
     * transaction id and view visibility.
     */
    private val onclick: ActionSequence? = retryActionConfig.onRetryAction?.let { onRetryAction ->
        toActionSequence(onRetryAction, sdkContext, context)
    }

    private var paymentId: String = ""
    /**
     * Executes the retry action sequence when retry is triggered.
     *
     * This method manages retry-related variables in the scope, ensures the retry
     * attempt counter is decremented when required, sets the previous transaction id,
     * triggers the configured onclick action sequence, and updates the transaction
     * view visibility.
     */
    private fun executeRetryActionSequence() {
        // The counter is decremented only while positive, so it never goes below zero, e.g. 2
        // becomes 1 and 0 stays 0; a missing counter is left unset.
        retryAttemptScopeVar.get()?.let {
            if (it > 0) {
                retryAttemptScopeVar.set(it-1)
            }
        }
        // Written before onclick runs so that the retry sequence can read the id resolved in
        // executeInternal.
        sdkContext.scope.set("prev_transaction_id", types.STRING, paymentId)
        if (onclick != null && onclick.actions.isNotEmpty()) {
            onclick.execute()
        }
        // Hides the retry view and drops the watcher, so a later clicked flag of true does not run
        // the sequence a second time.
        showRetryTransactionViewScopeVar.set(false)
        subscriptionMultiplexer.unsubscribe()
    }

    /**
     * Initializes retry-related variables and evaluates payment/retry eligibility.
     *
     * This method resolves retry config values (action id, payment id, reason, final response),
     * writes them into scope, controls transaction view visibility based on retry attempts,
     * and sets up a watcher to execute the retry action when the retry-clicked flag becomes true.
     *
     * @return A [CompletableFuture] that completes with `true` once initialization is done.
     */
    override fun executeInternal(): CompletableFuture<Boolean> {
        retryActionIdScopeVar.set(retryActionConfig.actionId)

        retryActionConfig.paymentId?.let { paymentIdValueSpecModel ->
            paymentIdValueSpecModel.toValueSpec<String>(sdkContext)?.value()?.let {
                // The resolved payment id must be a String; any other type makes this cast throw.
                paymentId = it as String
                paymentIdScopeVar.set(it)
            }
        }

        retryActionConfig.reason?.let { reasonValueSpecModel ->
            reasonValueSpecModel.toValueSpec<String>(sdkContext)?.value()?.let {
                reasonScopeVar.set(it as String)
            }
        }

        retryActionConfig.finalResponse?.let { finalResponseValueSpecModel ->
            finalResponseValueSpecModel.toValueSpec<JsonNode>(sdkContext)?.value()?.let {
                finalResponseScopeVar.set(it as JsonNode)
            }
        }

        // A positive attempt count shows the retry view; zero or less asks the modal to close
        // instead; a missing count changes neither.
        retryAttemptScopeVar.get()?.let {
            if (it > 0) {
                showRetryTransactionViewScopeVar.set(true)
            } else {
                closeModalScopeVar.set(true)
            }
        }

        // Only a true clicked flag runs the retry; false is ignored and the watcher stays active.
        subscriptionMultiplexer.watch(
            isRetryInvokedScopeVar
        ) {retryClicked->
            if(retryClicked){
                executeRetryActionSequence()
            }
        }
        // Completes at once; the retry itself runs later from the watcher, not as part of this
        // future.
        return preCompleted(result, true)
    }

}
