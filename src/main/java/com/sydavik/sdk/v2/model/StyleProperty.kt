/*
 * A name-value pair without annotations, so Jackson uses the field names as keys.
 */
package com.sydavik.sdk.v2.model

data class StyleProperty(
    val property: String?,
    val value: String?
)
