/*
 * Models a button component as an immutable data class that Jackson maps to and from JSON,
 * implementing the shared ComponentLayout members alongside button-only display text, role and
 * disable specs, with lowercase or snake_case JSON keys bound through JsonProperty.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null properties are left out when serialized, so unset optional fields produce no JSON keys;
 * objectId falls back to SDKObject.BUTTON when a Kotlin call omits it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ButtonConfig(
    @JsonProperty("objectid")
     override val objectId: SDKObject = SDKObject.BUTTON,
     override val id: String,
     override val style: Style?,
     override val layout: Layout?,
    @JsonProperty("onclick")
     override val onClick: List<ActionConfigModel>?,
     override val show: ValueSpecModel?,
     override val inline: ValueSpecModel?,
    @JsonProperty(value = "is_onclick_applicable", access = JsonProperty.Access.READ_WRITE)
     override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on")
     override val focusOn: ValueSpecModel?,
    @JsonProperty("displaytext")
    val displayText: List<ValueSpecModel>?,
     val role: ValueSpecModel?,
     val disable: ValueSpecModel?,
    @JsonProperty("on_hide")
    override val onHide : List<ActionConfigModel>?
) : ComponentLayout
