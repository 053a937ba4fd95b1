/*
 * Describes a quick-pay option component read from JSON config. It holds card-specific values
 * (card account id, masked card, network, local networks) alongside the shared component fields it
 * overrides from ComponentLayout, such as id, style, layout, visibility and the onclick and
 * on_hide action lists.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves null properties out when the object is written as JSON. objectId defaults to
 * SDKObject.QUICKPAY_OPTION. The property masked_value is bound to the JSON key masked_card.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class QuickPayOptionConfig(
    @JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.QUICKPAY_OPTION,
    override val id: ValueSpecModel,
    override val style: Style?,
    override val layout: Layout?,
    @JsonProperty(access = JsonProperty.Access.READ_WRITE, value = "is_onclick_applicable")
    override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on")
    override val focusOn: ValueSpecModel?,
    @JsonProperty("onclick")
    override val onClick: List<ActionConfigModel>?,
    override val show: ValueSpecModel?,
    override val inline: ValueSpecModel?,
    @JsonProperty("label")
    val label: ValueSpecModel?,
    val token: ValueSpecModel?,
    @JsonProperty("imgsrc")
    val imgSrc: ValueSpecModel?,
    @JsonProperty("icon_height")
    val iconHeight: ValueSpecModel?,
    @JsonProperty("icon_width")
    val iconWidth: ValueSpecModel?,
    @JsonProperty("on_hide")
    override val onHide: List<ActionConfigModel>?,
    @JsonProperty("card_account_id")
    val cardAccountId: ValueSpecModel,
    @JsonProperty("masked_card")
    val masked_value: ValueSpecModel,
    val network: ValueSpecModel,
    @JsonProperty("local_networks")
    val localNetworks: ValueSpecModel
) : ComponentLayout
