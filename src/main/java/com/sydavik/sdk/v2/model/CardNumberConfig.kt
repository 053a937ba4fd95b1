/*
 * Describes a card-number input component that Jackson reads from and writes to JSON. It shares
 * the ComponentLayout fields with other components and adds placeholder, label, required, blur
 * actions and card-network values. If the constructor is called without objectId, it takes
 * SDKObject.CARD_NUMBER. supportedNetworks and allCardNetworks are the only added fields that
 * cannot be null, and allCardNetworks is mapped to the "local_networks" key.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are left out of the JSON output, so a missing placeholder or label produces no key
 * at all rather than a null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CardNumberConfig(
    @JsonProperty("objectid") override val objectId: SDKObject = SDKObject.CARD_NUMBER,
    override val id: String,
    override val style: Style?,
    override val layout: Layout?,
    override val show: ValueSpecModel?,
    override val inline: ValueSpecModel?,
    @JsonProperty("onclick") override val onClick: List<ActionConfigModel>?,
    @JsonProperty(value = "is_onclick_applicable", access = JsonProperty.Access.READ_WRITE)
    override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on") override val focusOn: ValueSpecModel?,
    @JsonProperty("placeholder") val placeHolder: ValueSpecModel?,
    @JsonProperty("label") val label: ValueSpecModel?,
    @JsonProperty("supported_networks") val supportedNetworks: ValueSpecModel,
    @JsonProperty("local_networks") val allCardNetworks: ValueSpecModel,
    @JsonProperty("required") val required: ValueSpecModel?,
    @JsonProperty("onblur") val onBlur: List<ActionConfigModel>?,
    @JsonProperty("on_hide") override val onHide: List<ActionConfigModel>?,
) : ComponentLayout
