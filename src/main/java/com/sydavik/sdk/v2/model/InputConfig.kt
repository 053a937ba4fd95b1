/*
 * Describes an input component's configuration as a Jackson-mapped data class that fills the
 * ComponentLayout contract. Nearly every setting (label, placeholder, validation rules, length
 * limits, state flags, icon) is held as a ValueSpecModel rather than a raw value. JsonProperty
 * renames map fields to lowercase or snake_case JSON keys such as "maxlength" and "on_hide". When
 * the constructor is called without objectId, the Kotlin default SDKObject.INPUT is used.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops null properties during serialization, so unset optional settings are left out of
 * the JSON rather than written as explicit null keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class InputConfig(
    @JsonProperty(value = "objectid") override val objectId: SDKObject = SDKObject.INPUT,
    override val id: String,
    override val style: Style?,
    override val layout: Layout?,
    override val show: ValueSpecModel?,
    override val inline: ValueSpecModel?,
    @JsonProperty(value = "onclick") override val onClick: List<ActionConfigModel>?,
    @JsonProperty(value = "is_onclick_applicable", access = JsonProperty.Access.READ_WRITE)
    override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty(value = "focus_on") override val focusOn: ValueSpecModel?,
    @JsonProperty(value = "placeholder") val placeHolder: ValueSpecModel?,
    @JsonProperty(value = "label") val label: ValueSpecModel?,
    val type: ValueSpecModel?,
    @JsonProperty(value = "required") val required: ValueSpecModel?,
    val regex: ValueSpecModel?,
    @JsonProperty(value = "regex_replace") val regexReplace: ValueSpecModel?,
    @JsonProperty(value = "maxlength") val maxLength: ValueSpecModel?,
    @JsonProperty(value = "minlength") val minLength: ValueSpecModel?,
    @JsonProperty(value = "errorMsg") val errorMsg: ValueSpecModel?,
    val disable: ValueSpecModel?,
    @JsonProperty(value = "keepstate") val keepState: ValueSpecModel?,
    val role: ValueSpecModel?,
    val icon: ValueSpecModel?,
    @JsonProperty(value = "on_hide") override val onHide: List<ActionConfigModel>?
) : ComponentLayout
