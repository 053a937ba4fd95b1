/*
 * Jackson-mapped value spec paired with an optional, nullable list of actions read from
 * then_actions.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class WhenOfAction(
    @JsonProperty("value") val value: ValueSpecModel,
    @JsonProperty("then_actions") val thenActions: List<ActionConfigModel>?
)
