/*
 * Holds an optional token value spec read from the JSON "token" key.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class OTokenAuthConfig(
   @JsonProperty("token")
    val token: ValueSpecModel?,
)
