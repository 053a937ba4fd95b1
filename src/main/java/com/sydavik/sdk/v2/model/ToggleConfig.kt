/*
 * Describes a toggle component for Jackson mapping: JSON keys such as objectid, onclick and
 * focus_on map onto the ComponentLayout properties, description and disable keep their own
 * property names as keys, and objectId defaults to SDKObject.TOGGLE.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are left out when serializing, so optional settings that are absent produce no keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ToggleConfig(
    @JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.TOGGLE,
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
    @JsonProperty(value = "is_onclick_applicable", access = JsonProperty.Access.READ_WRITE)
    override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on")
    override val focusOn: ValueSpecModel?,
    val description: ValueSpecModel?,
    val disable: ValueSpecModel?,
    @JsonProperty("on_hide")
    override val onHide: List<ActionConfigModel>?,
) : ComponentLayout
