/*
 * Describes a toggle component that shows either a checked or an unchecked image, mapped with
 * Jackson and fulfilling ComponentLayout.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class CheckedToggleConfig(

    @JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.CHECKED_TOGGLE,

    override val id: String?,

    override val style: Style?,

    override val layout: Layout?,

    override val show: ValueSpecModel?,

    override val inline: ValueSpecModel?,

    @JsonProperty("onclick")
    override val onClick: List<ActionConfigModel>?,

    @JsonProperty("is_onclick_applicable", access = JsonProperty.Access.READ_WRITE)
    override val isOnclickApplicable: ValueSpecModel?,

    @JsonProperty("focus_on")
    override val focusOn: ValueSpecModel?,

    val description: ValueSpecModel?,


    val uncheckedImage: ValueSpecModel,

    val checkedImage: ValueSpecModel,

    val disable: ValueSpecModel?,

    @JsonProperty("on_hide")
    override val onHide: List<ActionConfigModel>?,

    ) : ComponentLayout
