/*
 * Holds one value of any type, or null, read from the JSON key "value".
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ConstantModel(
    @JsonProperty("value")
    val value: Any?
)
