/*
 * Describes the setup of a payment flow in JSON terms: merchant and order identifiers, an auth
 * token, window and retry options, and optional card, bin, net-banking and mandate details. It
 * exposes the shared flow fields through FlowConfig.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/**
 * Only the first six parameters are required, and the rest default to null. The var fields, such
 * as prefs, mandate and mandateTokenId, can be reassigned after construction.
 */
data class PaymentsConfig(
    @JsonProperty("mercid")
    var merchantId: String,
    @JsonProperty("bdorderid")
    var bdOrderId: String,
    @JsonProperty("token")
    override val authToken: String,
    @JsonProperty("child_window")
    override var childWindow: Boolean?,
    @JsonProperty("retry_attempt")
    override val retryAttempt: Int?,
    @JsonProperty("show_convenience_fee_details")
    val showConvenienceFeeDetails: Boolean?,
    val paymentOptions: List<String>? = null,
    @JsonProperty("personal_details")
    val askPersonalDetails: String? = null,
    @JsonProperty("mandate_required")
    val isMandateRequired: String? = null,
    val savedCards: JsonNode? = null,
    @JsonProperty("allowed_bins")
    val showAllowedBins: String? = null,
    val allowedBins: String? = null,
    val netBanking: NetBanking? = null,
    var prefs: Map<String, Any>? = null,
    var mandate: Map<String, Any>? = null,
    var mandateTokenId: String? = null,
) : FlowConfig
