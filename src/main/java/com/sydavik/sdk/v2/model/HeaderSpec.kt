/*
 * Holds one JSON header entry whose type, name and value are all non-nullable.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class HeaderSpec(
    @JsonProperty("type")
    val type: String,
    @JsonProperty("name")
    val name: String,
    @JsonProperty("value")
    val value: ValueSpecModel
)
