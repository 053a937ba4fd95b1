/*
 * Describes a link component as a ComponentLayout data class that Jackson maps to JSON, adding
 * href, target, title and text to the shared layout properties.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null properties are omitted when serialized; href is the only non-nullable parameter without a
 * default, so every instance needs one, while objectId defaults to SDKObject.TEXT_LINK.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TextLinkConfig(
    @JsonProperty("objectid") override val objectId: SDKObject = SDKObject.TEXT_LINK,
    override val id: String?,
    override val style: Style?,
    override val layout: Layout?,
    override val show: ValueSpecModel?,
    override val inline: ValueSpecModel?,
    @JsonProperty("onclick")
    override val onClick: List<ActionConfigModel>?,
    @JsonProperty(value = "is_onclick_applicable", access = JsonProperty.Access.READ_WRITE) override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on") override val focusOn: ValueSpecModel?,
    val href: ValueSpecModel,
    val target: ValueSpecModel?,
    val title: ValueSpecModel?,
    val text: ValueSpecModel?,
    @JsonProperty("on_hide") override val onHide: List<ActionConfigModel>?
) : ComponentLayout
