/*
 * Describes a popular-options component for Jackson. The overridden fields meet the
 * ComponentLayout contract, and the rest give the option list, how each option's label, id and
 * image are read, and the select actions.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null properties are left out when serialized.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PopularOptionsConfig(
    @JsonProperty("objectid") override val objectId: SDKObject = SDKObject.POPULAR_OPTIONS,
    @JsonProperty("id") override val id: String,
    @JsonProperty("style") override val style: Style?,
    @JsonProperty("layout") override val layout: Layout?,
    @JsonProperty("show") override val show: ValueSpecModel?,
    @JsonProperty("inline") override val inline: ValueSpecModel?,
    @JsonProperty("onclick") override val onClick: List<ActionConfigModel>?,
    @JsonProperty(value = "is_onclick_applicable", access = JsonProperty.Access.READ_WRITE) override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on") override val focusOn: ValueSpecModel?,
    @JsonProperty("label") val label: ValueSpecModel?,
    @JsonProperty("required") val required: ValueSpecModel?,
    @JsonProperty("dropdownvalue") val dropdownValue: ValueSpecModel?,
    val options: ValueSpecModel,
    @JsonProperty("optionlabel") val optionLabel: ValueSpecModel,
    @JsonProperty("optionid") val optionId: ValueSpecModel,
    @JsonProperty("optionimage") val optionImage: ValueSpecModel,
    @JsonProperty("errormsg") val errorMsg: ValueSpecModel?,
    @JsonProperty("on_select") val onSelect: List<ActionConfigModel>?,
    @JsonProperty("on_hide") override val onHide: List<ActionConfigModel>?
) : ComponentLayout
