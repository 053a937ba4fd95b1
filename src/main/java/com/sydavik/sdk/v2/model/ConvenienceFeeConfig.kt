/*
 * Describes a convenience-fee component that Jackson binds from JSON. It carries the properties
 * shared through ComponentLayout plus charges, total amount and currency code, each held as a
 * ValueSpecModel.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ConvenienceFeeConfig(
    @JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.CONVENIENCE_FEE,
    override val id: String?,
    override val style: Style?,
    override val layout: Layout?,
    override val show: ValueSpecModel?,
    override val inline: ValueSpecModel?,
    @JsonProperty("onclick")
    override val onClick: List<ActionConfigModel>?,
    @JsonProperty(access = JsonProperty.Access.READ_WRITE, value = "is_onclick_applicable")
    override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on")
    override val focusOn: ValueSpecModel?,
    val charges: ValueSpecModel?,
    @JsonProperty("totalamount")
    val totalAmount: ValueSpecModel?,
    @JsonProperty("currency_code")
    val currencyCode: ValueSpecModel?,
    @JsonProperty("on_hide")
    override val onHide: List<ActionConfigModel>?
) : ComponentLayout
