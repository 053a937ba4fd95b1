/*
 * Describes a list component that implements ComponentLayout, with its JSON keys mapped by
 * Jackson. It carries the shared component properties plus a list_item value spec and a
 * SectionConfig for its items. Null optional properties are dropped from serialized output.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Callers that omit objectId get SDKObject.LIST. The id, listItem and listItemConfig values have
 * no defaults and must always be supplied.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ListConfig(
    @JsonProperty(value = "objectid")
    override val objectId: SDKObject = SDKObject.LIST,
    @JsonProperty(value = "id")
    override val id: String,
    @JsonProperty(value = "style")
    override val style: Style?,
    @JsonProperty(value = "layout")
    override val layout: Layout?,
    @JsonProperty(value = "show")
    override val show: ValueSpecModel?,
    @JsonProperty(value = "inline")
    override val inline: ValueSpecModel?,
    @JsonProperty(value = "onclick")
    override val onClick: List<ActionConfigModel>?,
    @JsonProperty(value = "is_onclick_applicable", access = JsonProperty.Access.READ_WRITE)
    override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty(value = "focus_on")
    override val focusOn: ValueSpecModel?,

    @JsonProperty(value = "list_item")
    val listItem: ValueSpecModel,

    @JsonProperty(value = "list_item_config", access = JsonProperty.Access.READ_WRITE)
    val listItemConfig: SectionConfig,
    @JsonProperty(value = "on_hide")
    override val onHide: List<ActionConfigModel>?

):ComponentLayout
