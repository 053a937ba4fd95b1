package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Image component in SDK
 *
 * @property objectId object type of this component
 * @property id id of this component
 * @property style style of this component
 * @property layout layout of this component
 * @property show value spec for showing this component
 * @property inline value spec for inline
 * @property onClick list of click actions to perform
 * @property isOnclickApplicable value spec for whether click actions apply
 * @property focusOn value spec for focus
 * @property label value spec for the label
 * @property url value spec for the image url
 * @property height value spec for the height
 * @property width value spec for the width
 * @property role value spec for the role
 * @property onHide list of onHide actions to perform
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ImageConfig(
    @JsonProperty(value = "objectid")
    override val objectId: SDKObject = SDKObject.IMAGE,
    @JsonProperty(value = "id")
    override val id: String,
    @JsonProperty(value = "style")
    override val style: Style?,
    @JsonProperty(value = "layout")
    override val layout: Layout?,
    @JsonProperty(value = "show")
    override val show: ValueSpecModel?,
    @JsonProperty(value = "inline")
    override val inline: ValueSpecModel?,
    @JsonProperty(value = "onclick")
    override val onClick: List<ActionConfigModel>?,
    @JsonProperty(access = JsonProperty.Access.READ_WRITE, value = "is_onclick_applicable")
    override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty(value = "focus_on")
    override val focusOn: ValueSpecModel?,
    @JsonProperty(value = "label")
    val label: ValueSpecModel?,
    val url: ValueSpecModel,
    val height: ValueSpecModel?,
    val width: ValueSpecModel?,
    val role: ValueSpecModel?,
    @JsonProperty(value = "on_hide")
    override val onHide: List<ActionConfigModel>?
) : ComponentLayout
