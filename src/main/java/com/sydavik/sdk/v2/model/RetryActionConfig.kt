/*
 * Holds a retry action read from JSON: the shared action fields come from ActionConfig, and the
 * retry values name a payment, a reason, a final response, follow-up actions and an optional view.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The objectId, actionType and actionId values are non-null, so construction fails without them.
 */
class RetryActionConfig(
    @JsonProperty("objectid") override val objectId: String,
    @JsonProperty("action_type") override val actionType: String,
    @JsonProperty("action_id") override val actionId: String,
    @JsonProperty("success_criteria") override val successCriteria: ValueSpecModel?,
    @JsonProperty("on_failure") override val onFailure: List<ActionConfigModel>?,
    @JsonProperty("on_success") override val onSuccess: List<ActionConfigModel>?,
    @JsonProperty("payment_id") val paymentId: ValueSpecModel?,
    @JsonProperty("reason") val reason: ValueSpecModel?,
    @JsonProperty("final_response") val finalResponse: ValueSpecModel?,
    @JsonProperty("on_retry_action") val onRetryAction: List<ActionConfigModel>?,
    @JsonProperty("view_id") val viewId: String?,
) : ActionConfig
