/*
 * Acts as a switch over configured cases. The conditionOn value spec is resolved against the SDK
 * context and compared with each case's value in order, and the first match's thenActions run as
 * an action sequence. When the condition resolves to null or no case matches, defaultActions run
 * instead. The shared result future is completed with the sequence's boolean, or with true when
 * there is nothing to run.
 */
package com.sydavik.sdk.v2.core.actions

import android.content.Context

import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.model.CaseWhenActionConfig
import com.sydavik.sdk.v2.model.ValueSpecDataType
import com.sydavik.sdk.v2.model.ValueSpecModel
import com.sydavik.sdk.v2.model.WhenOfAction
import com.sydavik.sdk.v2.model.toActionSequence
import com.fasterxml.jackson.databind.JsonNode

import java9.util.concurrent.CompletableFuture

internal class CaseWhenAction(private val caseWhenActionConfig: CaseWhenActionConfig, sdkContext: SdkContext, context: Context) :
    AbstractAction(caseWhenActionConfig, sdkContext, context) {

    /**
     * Returns the first case whose resolved value equals toBeMatchedVal, or null when none does.
     * Case values are resolved in list order and resolution stops at the first hit, so later
     * duplicates never run. For example, with condition "gold" and cases "silver", "gold", "gold",
     * the second case is picked. toBeMatchedVal is cast to the type named by dataType, so a value
     * of another type throws ClassCastException.
     */
    private fun getMatchedCase(
        toBeMatchedVal: Any?,
        dataType: ValueSpecDataType
    ): WhenOfAction? = when (dataType) {
        ValueSpecDataType.BOOLEAN -> caseWhenActionConfig.cases
            .firstOrNull {
                val value = it
                    .value
                    .toValueSpec<Any?>(sdkContext)
                    .value()
                value == (toBeMatchedVal as Boolean)
            }

        ValueSpecDataType.STRING -> caseWhenActionConfig.cases
            .firstOrNull {
                val value = it
                    .value
                    .toValueSpec<Any?>(sdkContext)
                    .value()
                value == (toBeMatchedVal as String)
            }

        // Here the case value is also cast to Int?, so a case that resolves to null simply fails
        // to match.
        ValueSpecDataType.INTEGER -> caseWhenActionConfig.cases
            .firstOrNull {
                val value = it
                    .value
                    .toValueSpec<Any?>(sdkContext)
                    .value() as Int?
                value != null && value == (toBeMatchedVal as Int)
            }

        // Equality here is JsonNode.equals, which in Jackson compares node contents rather than
        // identity.
        ValueSpecDataType.JSON -> caseWhenActionConfig.cases
            .firstOrNull {
                val value = it
                    .value
                    .toValueSpec<Any?>(sdkContext)
                    .value()
                value == (toBeMatchedVal as JsonNode)
            }

        ValueSpecDataType.DOUBLE -> caseWhenActionConfig.cases
            .firstOrNull {
                val value = it
                    .value
                    .toValueSpec<Any?>(sdkContext)
                    .value() as Double?
                value == (toBeMatchedVal as Double)
            }

    }

    /**
     * Every branch resolves conditionOn the same way, so the data type only has to be one of the
     * handled ones. The when has no else and is used as a value, so these five branches cover
     * every ValueSpecDataType.
     */
    private fun getToBeMatchedVal(valueSpecModel: ValueSpecModel): Any? {
        return when (valueSpecModel.dataType) {
            ValueSpecDataType.BOOLEAN -> caseWhenActionConfig.conditionOn
                .toValueSpec<Any?>(sdkContext).value()

            ValueSpecDataType.STRING -> caseWhenActionConfig.conditionOn
                .toValueSpec<Any?>(sdkContext).value()

            ValueSpecDataType.INTEGER -> caseWhenActionConfig.conditionOn
                .toValueSpec<Any?>(sdkContext).value()

            ValueSpecDataType.JSON -> caseWhenActionConfig.conditionOn
                .toValueSpec<Any?>(sdkContext).value()

            ValueSpecDataType.DOUBLE -> caseWhenActionConfig.conditionOn
                .toValueSpec<Any?>(sdkContext).value()

        }
    }

    override fun executeInternal(): CompletableFuture<Boolean> {
        val toBeMatchedVal = getToBeMatchedVal(caseWhenActionConfig.conditionOn)
        // A null condition skips matching entirely and falls through to the default actions.
        if (toBeMatchedVal != null) {
            val whenOfAction =
                getMatchedCase(toBeMatchedVal, caseWhenActionConfig.conditionOn.dataType)
            if (whenOfAction != null) {
                // A matched case without thenActions still counts as success and completes true.
                whenOfAction
                    .thenActions
                    ?.let { actions ->
                        val sequentialAction = actions
                            .toActionSequence(sdkContext, context)
                        sequentialAction.execute().thenAccept { res ->
                            result.complete(res)
                        }
                    } ?: result.complete(true)
            } else {
                if (caseWhenActionConfig.defaultActions != null) {
                    caseWhenActionConfig
                        .defaultActions
                        .toActionSequence(sdkContext, context)
                        .execute()
                        .thenAccept { res ->
                            result.complete(res)
                        }
                } else result.complete(true)
            }
        } else {
            if (caseWhenActionConfig.defaultActions != null) {
                caseWhenActionConfig
                    .defaultActions
                    .toActionSequence(sdkContext, context)
                    .execute()
                    .thenAccept { res ->
                        result.complete(res)
                    }
            } else result.complete(true)
        }
        return result
    }
}
