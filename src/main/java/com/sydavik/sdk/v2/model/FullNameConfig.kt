package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null properties are left out when serialized, so unset optional settings write no keys. Several
 * JSON keys differ from the Kotlin names (objectid, onclick, maxlength, keepstate, on_hide);
 * unannotated fields such as type and regex keep their property names.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class FullNameConfig(
    @JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.FULL_NAME,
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
    val type: ValueSpecModel?,
    @JsonProperty("required")
    val required: ValueSpecModel?,
    val regex: ValueSpecModel?,
    @JsonProperty("maxlength")
    val maxLength: ValueSpecModel?,
    @JsonProperty("minlength")
    val minLength: ValueSpecModel?,
    @JsonProperty("errorMsg")
    val errorMsg: ValueSpecModel?,
    val disable: ValueSpecModel?,
    @JsonProperty("keepstate")
    val keepState: ValueSpecModel?,
    val role: ValueSpecModel?,
    @JsonProperty("on_hide")
    override val onHide: List<ActionConfigModel>?
) : ComponentLayout
