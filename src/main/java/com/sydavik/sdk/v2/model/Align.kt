/*
 * Data holder with two optional alignment strings for JSON.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Null fields are omitted from serialized JSON instead of written.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class Align(
    val self: String?,
    val items: String?
)
