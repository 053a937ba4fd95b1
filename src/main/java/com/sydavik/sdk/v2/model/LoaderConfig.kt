/*
 * Carries a loader component's settings for Jackson JSON mapping, filling the shared
 * ComponentLayout properties and adding a spinner colour, a header and a footer.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoaderConfig(
    @JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.LOADER,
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
    @JsonProperty("spinner_color")
    val spinnerColor: ValueSpecModel?,
    val header: String?,
    val footer: String?,
    @JsonProperty("on_hide")
    override val onHide: List<ActionConfigModel>?
) : ComponentLayout
