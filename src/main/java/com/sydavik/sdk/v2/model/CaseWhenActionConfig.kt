/*
 * Describes an action that branches: the conditionOn value is paired with a list of WhenOfAction
 * cases, and defaultActions may be supplied.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This is a plain class, so it has no generated equals, copy or toString. conditionOn and cases
 * cannot be null, while defaultActions can.
 */
class CaseWhenActionConfig(
    @JsonProperty("objectid") override val objectId: String,
    @JsonProperty("action_type") override val actionType: String,
    @JsonProperty("action_id") override val actionId: String?,
    @JsonProperty("success_criteria") override val successCriteria: ValueSpecModel?,
    @JsonProperty("on_failure") override val onFailure: List<ActionConfigModel>?,
    @JsonProperty("on_success") override val onSuccess: List<ActionConfigModel>?,
    @JsonProperty("condition_on") val conditionOn: ValueSpecModel,
    @JsonProperty("cases") val cases: List<WhenOfAction>,
    @JsonProperty("default_actions") val defaultActions: List<ActionConfigModel>?
) : ActionConfig
