/*
 * Holds four optional integers, lg, md, sm and xs, and omits null ones when serialized.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
data class WebLayout(
    val lg: Int?,
    val md: Int?,
    val sm: Int?,
    val xs: Int?
)
