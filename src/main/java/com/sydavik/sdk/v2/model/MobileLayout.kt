/*
 * Holds optional landscape and portrait integers, and null ones are left out of the JSON.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
data class MobileLayout(
    val landscape: Int?,
    val portrait:Int?
)
