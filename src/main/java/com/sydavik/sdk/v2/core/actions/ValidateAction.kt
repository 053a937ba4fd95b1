package com.sydavik.sdk.v2.core.actions

import android.content.Context

import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.ValidateActionConfig

import java9.util.concurrent.CompletableFuture

/**
 * ValidateAction
 *
 * Executes validation logic for one or more fields within the SDK.
 *
 * This action checks the validity of specified fields, identifies the first
 * invalid field (if any), and updates the scope to trigger UI error states.
 * It also supports validation through ValueSpec-based dynamic fields.
 *
 * Responsibilities:
 * - Validate scoped fields
 * - Detect invalid fields
 * - Set error visibility for invalid fields
 * - Return validation success or failure state
 */
internal class ValidateAction(
    private val validateActionConfig: ValidateActionConfig,
    sdkContext: SdkContext,
    context: Context
): AbstractAction(
    validateActionConfig,
    sdkContext,
    context
){
    /**
     * A missing "<field>.valid" entry counts as valid; only an explicit false marks the field
     * invalid.
     */
    private fun isInValid(field: String): Boolean {
        val isValid: Boolean? = sdkContext.scope.get("${field}.valid", DataTypes.BOOLEAN)
        return isValid == false
    }

    /**
     * Executes validation for configured fields.
     *
     * Checks scope fields or ValueSpec-based fields for validity.
     * If any field is invalid, the corresponding error flag is set
     * and validation fails. Otherwise, validation succeeds.
     *
     * @return A [CompletableFuture] containing `true` if validation
     * succeeds, or `false` if any field is invalid.
     */
    override fun executeInternal(): CompletableFuture<Boolean> {

        // When fields is present it takes precedence, and field_valuespecs is never checked.
        validateActionConfig.fields?.let {
            // Only the first invalid field gets its error flag, e.g. with "a" and "b" both invalid
            // only "a.showError" is set, and the result is false.
            val invalidField = validateActionConfig.fields.firstOrNull { isInValid(it) }
            invalidField?.let {
                sdkContext.scope.set("${invalidField}.showError", DataTypes.BOOLEAN, true)
            }
            return preCompleted(result, invalidField == null)
        }

        validateActionConfig.field_valuespecs?.let {
            val invalidField = validateActionConfig.field_valuespecs.firstOrNull {
                val field = it.toValueSpec<Any?>(sdkContext).value() as String?
                field?.let { isInValid(field) } ?: false
            }
            invalidField?.let {
                // The spec is resolved again here to build the error key from the field name.
                sdkContext.scope.set("${invalidField.toValueSpec<Any?>(sdkContext).value()}.showError", DataTypes.BOOLEAN, true)
            }
            return preCompleted(result, invalidField == null)
        }

        return result
    }
}
