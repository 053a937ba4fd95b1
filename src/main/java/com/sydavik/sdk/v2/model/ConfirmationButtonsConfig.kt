/*
 * Describes a confirmation-buttons component as read from JSON. Alongside the shared
 * ComponentLayout properties, it holds separate action lists for proceeding and cancelling, plus a
 * label and a role value for each button.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JsonProperty on the constructor parameters maps several snake_case JSON keys to camelCase
 * properties. objectId falls back to CONFIRMATION_BUTTONS when a constructor call leaves it out.
 */
data class ConfirmationButtonsConfig(
    @param:JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.CONFIRMATION_BUTTONS,
    override val id: String?,
    override val style: Style?,
    override val layout: Layout?,
    override val show: ValueSpecModel?,
    override val inline: ValueSpecModel?,
    @param:JsonProperty("onclick")
    override val onClick: List<ActionConfigModel>?,
    @param:JsonProperty("is_onclick_applicable", access = JsonProperty.Access.READ_WRITE)
    override val isOnclickApplicable: ValueSpecModel?,
    @param:JsonProperty("focus_on") override val focusOn: ValueSpecModel?,
    @param:JsonProperty("on_proceed") val onProceed: List<ActionConfigModel>?,
    @param:JsonProperty("on_cancel") val onCancel: List<ActionConfigModel>?,
    val proceedBtnLabel: ValueSpecModel?,
    val cancelBtnLabel: ValueSpecModel?,
    val proceedBtnRole: ValueSpecModel?,
    val cancelBtnRole: ValueSpecModel?,
    @param:JsonProperty("on_hide") override val onHide: List<ActionConfigModel>?
) : ComponentLayout
