/*
 * Pairs a base and a path, each a ValueSpecModel, under JSON keys "base" and "path".
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Url(
    @JsonProperty("base") val base: ValueSpecModel,
    @JsonProperty("path") val path: ValueSpecModel
)
