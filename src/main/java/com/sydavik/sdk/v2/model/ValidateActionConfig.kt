/*
 * Holds a validate action's settings: the shared ActionConfig members with success and failure
 * action lists, plus optional lists of field names and of ValueSpecModel entries.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This is a plain class, so equality is by identity. Only objectId and actionType must be
 * non-null.
 */
class ValidateActionConfig(
    @JsonProperty("objectid") override val objectId: String,
    @JsonProperty("action_type") override val actionType: String,
    @JsonProperty("action_id") override val actionId: String?,
    @JsonProperty("success_criteria") override val successCriteria: ValueSpecModel?,
    @JsonProperty("on_failure") override val onFailure: List<ActionConfigModel>?,
    @JsonProperty("on_success") override val onSuccess: List<ActionConfigModel>?,
    @JsonProperty("fields") val fields: List<String>?,
    @JsonProperty("field_valuespecs") val field_valuespecs: List<ValueSpecModel>?
) : ActionConfig
