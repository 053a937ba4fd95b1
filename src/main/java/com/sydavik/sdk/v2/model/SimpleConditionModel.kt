/*
 * A single condition: an Operator over predicate_a and predicate_b, with negate defaulting to
 * false and objectId defaulting to SDKObject.CONDITION. NON_NULL drops null predicates when
 * writing.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class SimpleConditionModel(
    @JsonProperty("objectid")
    val objectId: SDKObject = SDKObject.CONDITION,

    @JsonProperty("operator")
    val operator: Operator,

    @JsonProperty("predicate_a")
    val predicate_a: ValueSpecModel?,

    @JsonProperty("predicate_b")
    val predicate_b: ValueSpecModel?,

    @JsonProperty("negate")
    val negate: Boolean? = false
)
