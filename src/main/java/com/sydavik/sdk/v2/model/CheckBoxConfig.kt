/*
 * Describes a checkbox component as a Jackson-mapped data class that fulfils ComponentLayout. Its
 * label, error text, visibility and required flag are held as ValueSpecModel rather than plain
 * values, and its click and hide behaviour as lists of ActionConfigModel.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves null fields out when serializing. objectId defaults to CHECK_BOX, and only
 * objectId, id and label are non-nullable.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CheckBoxConfig(

    @JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.CHECK_BOX,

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

    @JsonProperty("onClick")
    override val onClick: List<ActionConfigModel>?,

    @JsonProperty("is_onclick_applicable", access = JsonProperty.Access.READ_WRITE)
    override val isOnclickApplicable: ValueSpecModel?,

    @JsonProperty("focus_on")
    override val focusOn: ValueSpecModel?,

    @JsonProperty("errormsg")
    val errorMsg: ValueSpecModel?,

    @JsonProperty("label")
    val label: ValueSpecModel,

    @JsonProperty("on_hide")
    override val onHide: List<ActionConfigModel>?,

    @JsonProperty("required")
    val required: ValueSpecModel?,

    ) : ComponentLayout
