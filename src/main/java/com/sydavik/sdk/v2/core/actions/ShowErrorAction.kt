package com.sydavik.sdk.v2.core.actions

import android.content.Context

import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.ShowErrorActionConfig

import java9.util.concurrent.CompletableFuture

/**
 * ShowErrorAction
 *
 * Executes field-level and modal-level error visibility logic
 * within the SDK.
 *
 * This action is responsible for enabling field-specific error states,
 * controlling modal-level error visibility, and propagating
 * validation feedback to the UI layer through reactive scope updates.
 *
 * Responsibilities:
 * - Show error for a single field
 * - Show errors for multiple fields
 * - Conditionally trigger modal-level error display
 * - Update scope state for UI bindings
 */
internal class ShowErrorAction(
    private val showErrorActionConfig: ShowErrorActionConfig,
    sdkContext: SdkContext,
    context: Context
) : AbstractAction(
    showErrorActionConfig,
    sdkContext,
    context
) {
    /**
     * This action only ever sets error flags to true and never clears them.
     */
    override fun executeInternal(): CompletableFuture<Boolean> {
        showErrorActionConfig.showFieldError?.let {
            for(field in showErrorActionConfig.showFieldError){
                // Each entry is a field prefix, e.g. "pan" sets "pan.showError".
                sdkContext.scope.set("${field}.showError", DataTypes.BOOLEAN, true)
            }
        }
        if(showErrorActionConfig.showModalError!= null) {
            // The modal error is shown only when the spec resolves exactly to true; false or null
            // leave "modal.showError" unchanged.
            if(showErrorActionConfig.showModalError.toValueSpec<Any?>(sdkContext).value() == true){
                sdkContext.scope.set("modal.showError", DataTypes.BOOLEAN, true)
            }
        }
        return preCompleted(result, true)
    }
}
