/*
 * Models a CVV input component as an immutable data class that Jackson maps to and from JSON,
 * adding field-specific placeholder, label, requirement and network specs to the ComponentLayout
 * members.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are omitted on serialization; id and network are the only non-nullable properties
 * without a default, so a CVVConfig cannot be built without both, while objectId falls back to
 * SDKObject.CVV when a Kotlin constructor call omits it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CVVConfig(
    @JsonProperty("objectid")
     override val objectId: SDKObject = SDKObject.CVV,
     override val id: String,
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
    @JsonProperty("placeholder")
    val placeHolder: ValueSpecModel?,
    @JsonProperty("label")
    val label: ValueSpecModel?,
    @JsonProperty("required")
     val required: ValueSpecModel?,
     val network: ValueSpecModel,
     val role: ValueSpecModel?,
     val dynamicId: ValueSpecModel?,
    @JsonProperty("on_hide")
     override val onHide: List<ActionConfigModel>?
) : ComponentLayout
