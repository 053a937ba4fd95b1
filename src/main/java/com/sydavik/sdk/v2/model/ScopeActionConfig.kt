/*
 * Holds a scope action read from JSON: the shared action fields come from ActionConfig, plus lists
 * of Field and ConcatField entries under scope_fields and concat_scope_fields.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike in RetryActionConfig, actionId here is nullable, so action_id may be null.
 */
class ScopeActionConfig(
    @JsonProperty("objectid") override val objectId: String,
    @JsonProperty("action_type") override val actionType: String,
    @JsonProperty("action_id") override val actionId: String?,
    @JsonProperty("success_criteria") override val successCriteria: ValueSpecModel?,
    @JsonProperty("on_failure") override val onFailure: List<ActionConfigModel>?,
    @JsonProperty("on_success") override val onSuccess: List<ActionConfigModel>?,
    @JsonProperty("scope_fields") val scopeFields: List<Field>?,
    @JsonProperty("concat_scope_fields") val concat_scope_fields: List<ConcatField>?
) : ActionConfig
