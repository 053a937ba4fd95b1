/*
 * Holds one input component's configuration as a Jackson-mapped data class. It binds lowercase and
 * snake-case JSON keys to the ComponentLayout members it overrides and to its own extra fields.
 * Almost all of these fields are ValueSpecModel values rather than plain strings.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class UpiVpaConfig(
    @JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.VPA,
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
    @JsonProperty("onclick")
    override val onClick: List<ActionConfigModel>?,
    @JsonProperty("is_onclick_applicable", access = JsonProperty.Access.READ_WRITE)
    override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on")
    override val focusOn: ValueSpecModel?,
    @JsonProperty("placeholder")
    val placeHolder: ValueSpecModel?,
    @JsonProperty("label")
    val label: ValueSpecModel?,
    @JsonProperty("required")
    val required: ValueSpecModel?,
    @JsonProperty("popularupioptionvalue")
    val popularUpiOptionValue: ValueSpecModel?,
    @JsonProperty("vpaList")
    val vpaList: ValueSpecModel?,
    val icon: ValueSpecModel?,
    @JsonProperty("errormsg") val errorMsg: ValueSpecModel,
    val options: ValueSpecModel,
    @JsonProperty("maxlength") val maxLength: ValueSpecModel?,
    val regex: ValueSpecModel?,
    @JsonProperty("on_hide")
    override val onHide: List<ActionConfigModel>?
) : ComponentLayout
