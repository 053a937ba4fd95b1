/*
 * Holds top, bottom, right and left padding as strings, each bound to the same-named JSON key and
 * each required at construction.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)

data class Padding(
    @JsonProperty("top")
    val top: String,
    @JsonProperty("bottom")
    val bottom: String,
    @JsonProperty("right")
    val right: String,
    @JsonProperty("left")
    val left: String,
)
