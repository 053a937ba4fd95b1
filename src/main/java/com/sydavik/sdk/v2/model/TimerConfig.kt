package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents a timer component.
 *
 * This data class holds all the properties serialized in timer object.
 *
 * @property style Specifies styles for the component.
 * @property layout Specifies layout for the component.
 * @property show Specifies whether this component should be shown on the screen.
 * @property inline Specifies whether this component should be positioned on the right or below the previous component.
 * @property onClick Specifies list of actions to be performed whenever timer is clicked.
 * @property isOnclickApplicable Specifies whether onclick event should be applied.
 * @property focusOn Specifies to which component the focus should be given.
 * @property timeOut Specifies the time after which onTimeOut actions should be fired.
 * @property role Specifies the role of the component.
 * @property onTimeOut Specifies the list of actions to be performed after timeout.
 * @property onTimerStart Specifies the list of actions to be executed on start of the timer.
 * @property onHide Specifies the list of actions to be executed when the timer is hidden.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TimerConfig(
    @JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.TIMER,
    override val id: String?,
    override val style: Style?,
    override val layout: Layout?,
    override val show: ValueSpecModel?,
    override val inline: ValueSpecModel?,
    @JsonProperty("onclick")
    override val onClick: List<ActionConfigModel>?,
    @JsonProperty(
        value = "is_onclick_applicable",
        access = JsonProperty.Access.READ_WRITE
    )
    override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on")
    override val focusOn: ValueSpecModel?,
    @JsonProperty("timeout")
    val timeOut:ValueSpecModel,
    val role: ValueSpecModel?,
    @JsonProperty("ontimeout")
    val onTimeOut: List<ActionConfigModel>?,
    @JsonProperty("ontimerstart")
    val onTimerStart: List<ActionConfigModel>?,
    @JsonProperty("on_hide")
    override val onHide: List<ActionConfigModel>?,
) : ComponentLayout
