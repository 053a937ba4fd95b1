/*
 * Holds a reset action: the shared ActionConfig fields plus reset_fields, a list of field-name
 * strings.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the nullable follow-up action lists, resetFields is non-nullable and must be supplied,
 * though an empty list fits its type.
 */
class ResetActionConfig(
    @JsonProperty("objectid")
    override val objectId: String,
    @JsonProperty("action_type")
    override val actionType: String,
    @JsonProperty("action_id")
    override val actionId: String?,
    @JsonProperty("success_criteria")
    override val successCriteria: ValueSpecModel?,
    @JsonProperty("on_failure")
    override val onFailure: List<ActionConfigModel>?,
    @JsonProperty("on_success")
    override val onSuccess: List<ActionConfigModel>?,
    @JsonProperty("reset_fields")
    val resetFields: List<String>,

    ) : ActionConfig
