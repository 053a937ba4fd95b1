/*
 * Holds the predicate list and negate flag that ConditionModel turns into And/Or conditions;
 * operator is not read there, and negate defaults false.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class CompositeConditionModel(
    @JsonProperty("objectid") val objectId: SDKObject = SDKObject.CONDITION,
    @JsonProperty("predicates") val predicates: List<ConditionModel>,
    @JsonProperty("negate") val negate: Boolean = false,
    @JsonProperty("operator") val operator: Operator?,
)
