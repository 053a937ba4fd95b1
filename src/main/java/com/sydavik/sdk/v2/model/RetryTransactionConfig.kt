/*
 * Describes a retry-transaction component for a screen layout, read from JSON: the shared layout,
 * visibility and click fields come from ComponentLayout, and the class adds a payment id, a
 * reason, a header label and the actions to run on retry.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As a data class it compares and copies by all fields; objectId defaults to RETRY_TRANSACTION, so
 * callers need not pass it.
 */
data class RetryTransactionConfig(
    @JsonProperty("objectid") override val objectId: SDKObject = SDKObject.RETRY_TRANSACTION,
    override val id: String?,
    override val style: Style?,
    override val layout: Layout?,
    override val show: ValueSpecModel?,
    override val inline: ValueSpecModel?,
    @JsonProperty("onclick") override val onClick: List<ActionConfigModel>?,
    @JsonProperty(value = "is_onclick_applicable", access = JsonProperty.Access.READ_WRITE) override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on") override val focusOn: ValueSpecModel?,
    @JsonProperty("payment_id") val paymentId: ValueSpecModel?,
    val reason: ValueSpecModel?,
    @JsonProperty(value = "on_retry_action", access = JsonProperty.Access.READ_WRITE) val onRetryAction: List<ActionConfigModel>?,
    @JsonProperty("on_hide") override val onHide: List<ActionConfigModel>?,
    @JsonProperty("header_label") val headerLabel: ValueSpecModel?

): ComponentLayout
