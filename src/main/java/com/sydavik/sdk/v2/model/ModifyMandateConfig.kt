/*
 * Holds the merchant, mandate id, mandate token and auth token for changing a mandate, and fills
 * FlowConfig's properties.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * childWindow is a var, so it can be reset after construction.
 */
data class ModifyMandateConfig(

    @JsonProperty("mercid")
    val merchantId: String,

    val mandateId: String,

    @JsonProperty("mandate_tokenid")
    val mandateTokenId: String,

    @JsonProperty("child_window")
    override var childWindow: Boolean?,

    @JsonProperty("retry_attempt")
    override val retryAttempt: Int?,

    @JsonProperty("token")
    override val authToken: String,
) : FlowConfig {
}
