/*
 * Describes a date-picker component that Jackson binds from JSON. It carries the ComponentLayout
 * properties plus picker settings: label, required and disable flags, until_cancel, keepstate, a
 * default-today switch and an error message, each held as a ValueSpecModel.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DatePickerConfig(
    @JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.DATE_PICKER,
    override val id: String?,
    override val style: Style?,
    override val layout: Layout?,
    override val show: ValueSpecModel?,
    override val inline: ValueSpecModel?,
    @JsonProperty("onclick")
    override val onClick: List<ActionConfigModel>?,
    @JsonProperty(access = JsonProperty.Access.READ_WRITE, value = "is_onclick_applicable")
    override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on")
    override val focusOn: ValueSpecModel?,

    @JsonProperty("label")
    val label: ValueSpecModel?,
    @JsonProperty("required")
    val required: ValueSpecModel?,
    val disable: ValueSpecModel?,
    @JsonProperty("until_cancel")
    val untilCancel: ValueSpecModel?,
    @JsonProperty("keepstate")
    val keepState: ValueSpecModel?,

    @JsonProperty(access = JsonProperty.Access.READ_WRITE, value = "default_today_date")
    val defaultTodayDate: ValueSpecModel?,
    @JsonProperty("errorMsg")
    val errorMsg: ValueSpecModel?,
    @JsonProperty("on_hide")
    override val onHide: List<ActionConfigModel>?
) : ComponentLayout
