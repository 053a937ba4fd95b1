/*
 * Describes a dropdown component that Jackson reads from and writes to JSON, implementing
 * ComponentLayout so it shares id, style, layout, visibility and action-list fields with other
 * components. Most JSON keys are lowercase or snake_case names set by @JsonProperty, while
 * options, disable and role keep their Kotlin property names. The id, options, optionLabel,
 * optionId and selectDefaultValue are non-null and must be supplied, while every other setting may
 * be null.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null properties are left out when serialized, so an unset optional field such as errorMsg writes
 * no key at all.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DropdownConfig(
    @JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.DROPDOWN,
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("style")
    override val style: Style?,
    @JsonProperty("layout")
    override val layout: Layout?,
    @JsonProperty("show")
    override val show: ValueSpecModel?,
    @JsonProperty("inline")
    override val inline: ValueSpecModel?,
    @JsonProperty(value = "is_onclick_applicable", access = JsonProperty.Access.READ_WRITE)
    override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on")
    override val focusOn: ValueSpecModel?,
    @JsonProperty("onclick")
    override val onClick: List<ActionConfigModel>?,
    @JsonProperty("required")
    val required: ValueSpecModel?,
    @JsonProperty("popularoptionvalue")
    val popularOptionValue: ValueSpecModel?,
    @JsonProperty("selectdefaultvalue")
    val selectDefaultValue: ValueSpecModel,
    @JsonProperty("selectimgsrc")
    val selectImgSrc: ValueSpecModel?,
    val options: ValueSpecModel,
    @JsonProperty("optionlabel")
    val optionLabel: ValueSpecModel,
    @JsonProperty("optionid")
    val optionId: ValueSpecModel,
    @JsonProperty("onchange")
    val onChange: List<ActionConfigModel>?,
    val disable: ValueSpecModel?,
    @JsonProperty("keepstate")
    val keepState: ValueSpecModel?,
    val role: ValueSpecModel?,
    @JsonProperty("label")
    val label: ValueSpecModel?,
    @JsonProperty("errormsg")
    val errorMsg: ValueSpecModel?,
    @JsonProperty("on_hide")
    override val onHide: List<ActionConfigModel>?,
    @JsonProperty("bank_down_errormsg")
    val bankDownErrorMsg: ValueSpecModel?
) : ComponentLayout {
}
