/*
 * Holds the top, bottom, right and left margins as strings for JSON mapping.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
data class Margin(
    val top: String,
    val bottom: String,
    val right: String,
    val left: String
)
