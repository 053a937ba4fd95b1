/*
 * Holds one display text segment with its own content, role and click actions.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class TextContent(
    val content: ValueSpecModel?,
    val role: ValueSpecModel?,
    @JsonProperty("onclick") val onClick: List<ActionConfigModel>?
)
