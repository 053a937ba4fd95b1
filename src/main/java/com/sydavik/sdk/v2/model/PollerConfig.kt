/*
 * Configures a polling component as a ComponentLayout, with the usual id, style, visibility, click
 * and focus settings plus timeout and interval values.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * objectId falls back to SDKObject.POLLER when it is not supplied. is_onclick_applicable uses
 * READ_WRITE access, so it is both read from and written to JSON.
 */
data class PollerConfig(
    @JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.POLLER,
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
    val timeout: ValueSpecModel?,
    val interval: ValueSpecModel?,
    @JsonProperty("on_hide")
    override val onHide: List<ActionConfigModel>?
) : ComponentLayout
