/*
 * Holds an expiry component's settings as a Jackson-mapped data class that implements
 * ComponentLayout. Most of its values are ValueSpecModel wrappers or ActionConfigModel lists,
 * bound to lowercase or snake_case JSON keys.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null properties are left out when serialized. objectId is the only parameter with a default,
 * SDKObject.EXPIRY.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ExpiryConfig(
    @JsonProperty(value = "objectid") override val objectId: SDKObject = SDKObject.EXPIRY,
    override val id: String,
    override val style: Style?,
    override val layout: Layout?,
    override val show: ValueSpecModel?,
    override val inline: ValueSpecModel?,
    @JsonProperty("onclick") override val onClick: List<ActionConfigModel>?,
    @JsonProperty(value = "is_onclick_applicable", access = JsonProperty.Access.READ_WRITE)
    override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on") override val focusOn: ValueSpecModel?,
    @JsonProperty("placeholder") val placeHolder: ValueSpecModel?,
    @JsonProperty("label") val label: ValueSpecModel?,
    @JsonProperty("required") val required: ValueSpecModel?,
    @JsonProperty("on_hide") override val onHide: List<ActionConfigModel>?
) : ComponentLayout
