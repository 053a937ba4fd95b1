/*
 * Groups the optional auth schemes for an API call under the JSON keys basic, order_token and
 * hmac.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AuthType(
    @JsonProperty("basic")
    val basic: BasicAuthConfig?,
    @JsonProperty("order_token")
    val orderToken: OTokenAuthConfig?,
    @JsonProperty("hmac")
    val hmac: HmacAuthConfig?
)
