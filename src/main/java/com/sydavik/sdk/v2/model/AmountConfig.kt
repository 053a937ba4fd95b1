/*
 * Describes an amount input component read from JSON with Jackson, and it plugs into the shared
 * component model through ComponentLayout. Apart from objectId, id, style, layout, the action
 * lists and the placeholder, label and error properties, every setting is a ValueSpecModel rather
 * than a literal. Properties without @JsonProperty, such as id, style, layout, show, inline,
 * disable, role and regex, use their Kotlin names as JSON keys.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * objectId defaults to SDKObject.AMOUNT. Every other parameter is nullable with no default. Being
 * a data class, it compares by value and supports copy.
 */
data class AmountConfig(
    @JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.AMOUNT,
    override val id: String?,
    override val style: Style?,
    override val layout: Layout?,
    override val show: ValueSpecModel?,
    override val inline: ValueSpecModel?,
    @JsonProperty("onclick")
    override val onClick: List<ActionConfigModel>?,
    @JsonProperty(value = "is_onclick_applicable", access = JsonProperty.Access.READ_WRITE)
    override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on")
    override val focusOn: ValueSpecModel?,
    @JsonProperty("placeholder")
    val placeHolder: ValueSpecModel?,
    @JsonProperty("label")
    val label: ValueSpecModel?,
    @JsonProperty("required")
    val required: ValueSpecModel?,
    @JsonProperty("maxlength")
    val maxLength: ValueSpecModel?,
    @JsonProperty("errorMsg")
    val errorMsg: ValueSpecModel?,
    val disable: ValueSpecModel?,
    @JsonProperty("keepstate")
    val keepState: ValueSpecModel?,
    val role: ValueSpecModel?,
    val regex: ValueSpecModel?,
    @JsonProperty("on_hide")
    override val onHide: List<ActionConfigModel>?
) : ComponentLayout
