/*
 * Jackson-mapped optional front_panel section and title; null fields are left out when
 * serializing.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class frontPanelConfig(
    @JsonProperty("front_panel") val frontPanel: SectionConfig?,
    val title: ValueSpecModel?
)
