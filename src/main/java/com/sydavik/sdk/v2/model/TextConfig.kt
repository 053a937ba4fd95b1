/*
 * Describes a text component as a ComponentLayout data class that Jackson maps to and from JSON,
 * with @JsonProperty binding camelCase properties to keys such as "displaytext" and "on_hide".
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null properties are left out when serialized, and objectId defaults to SDKObject.TEXT when the
 * constructor is not given one.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TextConfig(
    @JsonProperty("objectid") override val objectId: SDKObject = SDKObject.TEXT,
    override val style: Style?,
    override val layout: Layout?,
    override val show: ValueSpecModel?,
    override val inline: ValueSpecModel?,
    @JsonProperty("onclick") override val onClick: List<ActionConfigModel>?,
    override val id: String?,
    @JsonProperty(value = "is_onclick_applicable", access = JsonProperty.Access.READ_WRITE) override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on") override val focusOn: ValueSpecModel?,
    @JsonProperty("displaytext") val displayText: List<TextContent>?,
    val role: ValueSpecModel?,
    @JsonProperty("on_hide") override val onHide: List<ActionConfigModel>?
) : ComponentLayout
