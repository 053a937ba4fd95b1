/*
 * Pairs a key and a value, each a ValueSpecModel, for JSON mapping.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Field(
    @JsonProperty("key") val key: ValueSpecModel,
    @JsonProperty("value") val value: ValueSpecModel
)
