/*
 * Holds an accordion component's settings as a Jackson-mapped data class that fulfils
 * ComponentLayout, mapping snake_case JSON keys such as front_panel_title and child_components
 * onto its properties. Apart from objectId, which defaults to SDKObject.ACCORDION, frontPanelTitle
 * is the only property whose type is non-null.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL makes serialization skip every property whose value is null, so unset optional settings
 * produce no JSON key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AccordionConfig(
    @JsonProperty("objectid")
    override val objectId: SDKObject = SDKObject.ACCORDION,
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
    var role: ValueSpecModel?,
    @JsonProperty("initial_accordian_state",access = JsonProperty.Access.READ_WRITE)
    val initialAccordionState: ValueSpecModel?,
    @JsonProperty("front_panel_title")
    val frontPanelTitle : frontPanelConfig,
    @JsonProperty("front_panel_id")
    val frontPanelId : ValueSpecModel?,
    val  panel: SectionConfig?,
    @JsonProperty("child_components")
    val childComponents: List<ValueSpecModel>?,
    @JsonProperty("on_hide")
    override val onHide: List<ActionConfigModel>?,
    @JsonProperty("on_select")
    val onSelect: List<ActionConfigModel>?,
): ComponentLayout
