/*
 * Holds HMAC credentials under JSON keys client_id and secret; both may be null.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class HmacAuthConfig(
    @JsonProperty("client_id")
    val clientId: ValueSpecModel?,
    @JsonProperty("secret")
    val secret: ValueSpecModel?
)
