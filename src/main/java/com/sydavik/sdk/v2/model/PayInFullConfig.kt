/*
 * Describes a pay-in-full UI component as a Jackson-mapped data class implementing
 * ComponentLayout, with optional styling, visibility and click specs, an error message, a nested
 * section for choosing pay-in-full or EMI, and an EMI-selected flag.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PayInFullConfig(
    @JsonProperty("objectid") override val objectId: SDKObject = SDKObject.PAY_IN_FULL,
    override val id: String?,
    override val style: Style?,
    override val layout: Layout?,
    override val show: ValueSpecModel?,
    override val inline: ValueSpecModel?,
    @JsonProperty("onclick") override val onClick: List<ActionConfigModel>?,
    @JsonProperty(value = "is_onclick_applicable",access = JsonProperty.Access.READ_WRITE) override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on") override val focusOn: ValueSpecModel?,
    @JsonProperty("errorMsg") val errorMsg: ValueSpecModel?,
    @JsonProperty(value = "pay_in_full_or_emi", access = JsonProperty.Access.READ_WRITE) val payInFullOrEmi : SectionConfig?,
    val role: ValueSpecModel?,
    @JsonProperty("on_hide") override val onHide: List<ActionConfigModel>?,
    @JsonProperty("is_emi_selected") val isEmiSelected: ValueSpecModel?,
) : ComponentLayout
