/*
 * Maps one network entry from JSON, binding snake_case keys such as "image_link" and "bankid" to
 * Kotlin properties and skipping unknown keys instead of failing. Only name is non-null; isAllowed
 * is a var, so it can change after parsing.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class NetworkConfig(

    @JsonProperty("image_link")
    val networkIcon: String?,
    @JsonProperty("network")
    val name: String,
    @JsonProperty("bankid")
    val bankId: String?,
    @JsonProperty("product_id")
    val productId: String?,
    @JsonProperty("allow")
    var isAllowed: Boolean?,
    @JsonProperty("regex_pattern")
    val regexPattern: String?,
    @JsonProperty("max_length")
    val maxLength: Int?
) {
    override fun toString(): String {
        // Uses the JSON key names for network, product_id and allow, and leaves out networkIcon.
        return "NetworkConfig(network='${name}', bankId=${bankId}, product_id=${productId}, allow=${isAllowed}, regexPattern=${regexPattern}, maxLength=${maxLength})"
    }
}
