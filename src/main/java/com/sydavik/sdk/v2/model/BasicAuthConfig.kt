/*
 * Basic auth here carries only an API key spec, read from "x_api_key".
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class BasicAuthConfig(
    @JsonProperty("x_api_key")
    val xApiKey: ValueSpecModel?
)
