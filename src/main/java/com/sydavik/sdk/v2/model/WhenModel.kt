/*
 * Holds one case-when branch; ValueSpecModel.toValueSpec converts value and then into a When.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class WhenModel(
    @JsonProperty("value")
    val value: ValueSpecModel,
    @JsonProperty("then")
    val then: ValueSpecModel
)
