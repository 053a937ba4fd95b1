/*
 * Describes an action that moves to another screen. It fills the shared ActionConfig fields from
 * snake_case JSON keys and adds a required "screen_id" value spec and an optional
 * "navigation_type".
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

class NextScreenActionConfig(
    @JsonProperty("objectid")
    override val objectId: String,
    @JsonProperty("action_type")
    override val  actionType: String,
    @JsonProperty("action_id")
    override val actionId: String?,
    @JsonProperty("success_criteria")
    override val successCriteria: ValueSpecModel?,
    @JsonProperty("on_failure")
    override val onFailure: List<ActionConfigModel>?,
    @JsonProperty("on_success")
    override val onSuccess: List<ActionConfigModel>?,
    @JsonProperty("screen_id")
    val screenId: ValueSpecModel,
    @JsonProperty("navigation_type")
    val navigationType: ValueSpecModel?,
): ActionConfig
