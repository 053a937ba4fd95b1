/*
 * Points at a value by a path string, with a flag for whether the path is relative.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored on read, and null fields are omitted on write. relative defaults
 * to false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Ref(
    @JsonProperty("path")
    val path: String?,
    @JsonProperty("relative")
    val relative: Boolean = false
)
