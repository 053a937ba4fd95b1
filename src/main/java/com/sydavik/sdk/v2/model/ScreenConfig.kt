/*
 * Describes one screen as a Jackson-mapped data class that implements ComponentLayout, so a screen
 * can stand wherever a component layout is expected. Its body holds further ComponentLayout
 * entries, which forms a tree. Named conditions and actions sit beside lists of actions for the
 * screen's lifecycle: pre-load, post-load, exit, resize and hide. When built in Kotlin without an
 * objectId, it defaults to SDKObject.SCREEN.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Under NON_NULL, Jackson leaves null properties out of the output JSON, but it still writes empty
 * lists.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ScreenConfig(
    @JsonProperty("named_conditions") val namedConditions: List<NamedCondition>?,
    @JsonProperty("named_actions") val namedActions: List<NamedAction>?,
    @JsonProperty("objectid") override val objectId: SDKObject = SDKObject.SCREEN,
    @JsonProperty("id") override val id: String,
    @JsonProperty("style") override val style: Style?,
    @JsonProperty("layout") override val layout: Layout?,
    @JsonProperty("show") override val show: ValueSpecModel?,
    @JsonProperty("inline") override val inline: ValueSpecModel?,
    @JsonProperty("onclick") override val onClick: List<ActionConfigModel>?,
    @JsonProperty("is_onclick_applicable", access = JsonProperty.Access.READ_WRITE) override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on") override val focusOn: ValueSpecModel?,
    @JsonProperty("pre_load") val preLoad: List<ActionConfigModel>?,
    @JsonProperty("post_load") val postLoad: List<ActionConfigModel>?,
    @JsonProperty("on_exit") val onExit: List<ActionConfigModel>?,
    @JsonProperty("on_resize") val onResize: List<ActionConfigModel>?,
    @JsonProperty("body") val body: List<ComponentLayout>?,
    @JsonProperty("overlay_body") val overlayBody: SectionConfig?,
    @JsonProperty("closable_overlay_body", access = JsonProperty.Access.READ_WRITE) val closableOverlayBody: SectionConfig?,
    @JsonProperty("on_hide") override val onHide: List<ActionConfigModel>?
) : ComponentLayout
