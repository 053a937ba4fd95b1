package com.sydavik.sdk.v2.core.actions

import android.content.Context

import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.ScopeActionConfig
import com.sydavik.sdk.v2.model.ValueSpecDataType
import com.sydavik.sdk.v2.model.ValueSpecModel
import com.fasterxml.jackson.databind.JsonNode

import java9.util.concurrent.CompletableFuture

/**
 * ScopeAction
 *
 * Executes scope-related business logic inside the SDK.
 *
 * Responsibilities:
 * - Set single scope fields
 * - Set concatenated scope fields
 */
internal class ScopeAction(
    private var scopeActionConfig: ScopeActionConfig,
    sdkContext: SdkContext,
    context: Context
) : AbstractAction(scopeActionConfig, sdkContext, context) {

    /**
     * Sets a value into the SDK scope based on the provided data type.
     *
     * This method resolves the ValueSpec for the given field, casts the resolved
     * value according to the specified [ValueSpecDataType], and writes it into
     * the SDK scope under the provided key.
     *
     * @param key The scope key under which the value will be stored.
     * @param dataType The target data type used to resolve and cast the value.
     * @param fieldValue The ValueSpec model that defines how the value is fetched.
     */
    private fun setScopeValue(
        key: String,
        dataType: ValueSpecDataType,
        fieldValue: ValueSpecModel
    ) {
        // Any data type other than BOOLEAN, INTEGER or JSON is stored as a String. In every branch
        // a null value is skipped, so the existing scope entry stays as it was.
        when (dataType) {
            ValueSpecDataType.BOOLEAN -> {
                val value = fieldValue.toValueSpec<Any?>(sdkContext).value() as Boolean?
                if(value != null){
                    sdkContext.scope.set(key, DataTypes.BOOLEAN, value)
                }
            }
            ValueSpecDataType.INTEGER -> {
                val value = fieldValue.toValueSpec<Any?>(sdkContext).value() as Int?
                if(value != null){
                    sdkContext.scope.set(key, DataTypes.INT, value)
                }
            }
            ValueSpecDataType.JSON -> {
                val value = fieldValue.toValueSpec<Any?>(sdkContext).value() as JsonNode?
                if(value != null){
                    sdkContext.scope.set(key, DataTypes.JSONNODE, value)
                }
            }
            else -> {
                val value = fieldValue.toValueSpec<Any?>(sdkContext).value() as String?
                if(value != null){
                    sdkContext.scope.set(key, DataTypes.STRING, value)
                }
            }
        }
    }

    /**
     * Executes the scope action logic which processes scope fields
     * and concatenated scope fields into the SDK scope.
     *
     * @return A [CompletableFuture] that completes with `true` when the scope processing is finished.
     */
    override fun executeInternal(): CompletableFuture<Boolean> {
        scopeActionConfig.scopeFields?.let {
            for(scopeField in scopeActionConfig.scopeFields!!) {
                // Fields whose key resolves to null are skipped.
                val key = scopeField.key.toValueSpec<Any?>(sdkContext).value() as String?
                if(key != null) {
                    setScopeValue(key, scopeField.value.dataType, scopeField.value)
                }
            }
        }

        scopeActionConfig.concat_scope_fields?.let {
            for(scopeField in scopeActionConfig.concat_scope_fields!!){
                var key: Any = ""
                // Key parts are joined as text, e.g. "card", "." and "number" give "card.number";
                // a null part adds the text "null".
                for(value in scopeField.concat_key){
                    val fieldKey = value.toValueSpec<Any?>(sdkContext).value()
                    key = "" + key + fieldKey
                }
                // When set, the joined key is a scope path, and the STRING stored there becomes
                // the real key.
                if(scopeField.fetch_key_from_scope == true) {
                    key = sdkContext.scope.get(key.toString(), DataTypes.STRING)!!
                }
                var concatValues = ""
                for(value in scopeField.concat_value){
                    val fieldValue = value.toValueSpec<Any?>(sdkContext).value()
                    concatValues += fieldValue
                }
                // When set, the joined value is used in the same way: it names a scope entry whose
                // value is stored instead.
                if(scopeField.fetch_value_from_scope == true){
                    concatValues = sdkContext.scope.get(concatValues.toString(), DataTypes.STRING).toString()
                }
                // Concatenated results are always stored as STRING, even when no value parts were
                // given.
                sdkContext.scope.set(key as String, DataTypes.STRING, concatValues)
            }
        }
        return preCompleted(result, true)
    }
}
