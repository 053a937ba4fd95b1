/*
 * Holds a version as major and minor strings, with an optional release date and build; null fields
 * are left out when serialized.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class Version(
    @JsonProperty("major")
    val major: String,
    @JsonProperty("minor")
    val minor: String,
    @JsonProperty("release_date")
    val releaseDate: String?,
    @JsonProperty("release_build")
    val releaseBuild: String?
)
