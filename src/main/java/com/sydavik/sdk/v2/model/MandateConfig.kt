/*
 * Holds the merchant, mandate token and auth token that a mandate flow needs, and fills
 * FlowConfig's properties.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the other fields, childWindow and prefs are var, so they can change after construction.
 */
class MandateConfig(
    @JsonProperty("mercid")
    val merchantId: String,

    @JsonProperty("mandate_tokenid")
    val mandateTokenId: String,

    @JsonProperty("token")
    override val authToken: String,

    @JsonProperty("child_window")
    override var childWindow: Boolean?,

    @JsonProperty("retry_attempt")
    override val retryAttempt: Int?,

    val paymentOptions : List<String>? = null,

    var prefs : Map<String, Any>? = null


) : FlowConfig {

}
