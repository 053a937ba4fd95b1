/*
 * Pairs an optional view id with optional timeout and interval value specs.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ViewConfig(
    @JsonProperty("view_id")
    val viewId :String?,

    @JsonProperty("timeout")
    val timeout: ValueSpecModel?,

    @JsonProperty("interval")
    val interval: ValueSpecModel?
)
