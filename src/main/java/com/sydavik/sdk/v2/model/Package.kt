/*
 * Name/value string pair bound to the JSON keys "name" and "value".
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Package(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("value")
    val value: String,
)
