/*
 * Holds a value-change action's settings: the shared ActionConfig members plus optional getkey and
 * setkey strings and a data ValueSpecModel.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This is a plain class, so equality is by identity. Only objectId and actionType are required
 * non-null strings.
 */
class ValueChangeActionConfig(
    @JsonProperty("objectid") override val objectId: String,
    @JsonProperty("action_type") override val actionType: String,
    @JsonProperty("action_id") override val actionId: String?,
    @JsonProperty("success_criteria") override val successCriteria: ValueSpecModel?,
    @JsonProperty("on_failure") override val onFailure: List<ActionConfigModel>?,
    @JsonProperty("on_success") override val onSuccess: List<ActionConfigModel>?,
    @JsonProperty("getkey") val getKey: String?,
    @JsonProperty("setkey") val setKey: String?,
    @JsonProperty("data") val data: ValueSpecModel?
) : ActionConfig
