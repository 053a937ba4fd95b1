/*
 * Holds the settings for a redirect action. It carries the common ActionConfig fields (type, id,
 * success criteria, and the follow-up action lists for success or failure) plus the target url,
 * the HTTP method and optional params.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Of the redirect-specific fields, only url and method are non-nullable. params, form_data,
 * create_child and is_otp_flow are typed nullable and may be null.
 */
class RedirectActionConfig(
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
    @JsonProperty("url")
    val url: Url,
    @JsonProperty("method")
    val method: ValueSpecModel,
    @JsonProperty("params")
    val params: List<ParamSpec>?,

    @JsonProperty("form_data")
    val formData: ValueSpecModel?,
    @JsonProperty("create_child")
    val createChild: ValueSpecModel?,
    @JsonProperty("is_otp_flow")
    val isOtpFlow: ValueSpecModel?

) : ActionConfig
