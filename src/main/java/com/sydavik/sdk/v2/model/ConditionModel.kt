/*
 * Converts a JSON condition description into a runtime Condition tree. toCondition tries and, or,
 * simple and ref in that order. A model with both and and or set therefore becomes an
 * AndCondition, and the or is ignored. Composite branches recurse into each predicate with the
 * same context, so nested models convert depth-first.
 */
package com.sydavik.sdk.v2.model

import com.sydavik.sdk.v2.core.AndCondition
import com.sydavik.sdk.v2.core.Condition
import com.sydavik.sdk.v2.core.OperatorCondition
import com.sydavik.sdk.v2.core.Operators
import com.sydavik.sdk.v2.core.OrCondition
import com.sydavik.sdk.v2.core.context.SdkContext
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are dropped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ConditionModel(
    @JsonProperty("objectid") override val objectId: SDKObject = SDKObject.CONDITION,
    @JsonProperty("ref") val ref : String?,
    @JsonProperty("and") val and: CompositeConditionModel?,
    @JsonProperty("or") val or: CompositeConditionModel?,
    @JsonProperty("simple") val simple: SimpleConditionModel?,
) : SDKModel {

    /**
     * The when is exhaustive over the model Operator enum, so a new constant there needs a
     * matching branch here to compile.
     */
    private fun resolveOperator(op: Operator): com.sydavik.sdk.v2.core.Operator<*> {
        return when (op) {
            Operator.AND -> Operators.AND.value
            Operator.OR -> Operators.OR.value
            Operator.EQUALS -> Operators.EQUALS.value
            Operator.GREATER_THAN -> Operators.GREATER_THAN.value
            Operator.GREATER_THAN_EQUALS -> Operators.GREATER_THAN_EQUALS.value
            Operator.LESS_THAN -> Operators.LESS_THAN.value
            Operator.LESS_THAN_EQUALS -> Operators.LESS_THAN_EQUALS.value
            Operator.IS_NULL -> Operators.IS_NULL.value
            Operator.COMPARE -> Operators.COMPARE.value
        }
    }

    fun toCondition(context: SdkContext): Condition {
        return when {
            and != null -> {
                AndCondition(
                    and.predicates.map { it.toCondition(context) },
                    and.negate
                )
            }

            or != null -> {
                OrCondition(
                    or.predicates.map { it.toCondition(context) },
                    or.negate
                )
            }

            // All three of predicate_a, predicate_b and negate must be non-null. If any is
            // missing, this branch is skipped and the ref branch is tried. The resolved operator
            // is cast unchecked to Operator<Any> so it accepts both value specs.
            simple?.predicate_a!= null && simple.predicate_b != null && simple.negate != null -> {
                OperatorCondition(
                    a = simple.predicate_a.toValueSpec(context),
                    operator = resolveOperator(simple.operator) as com.sydavik.sdk.v2.core.Operator<Any>,
                    b = simple.predicate_b.toValueSpec(context),
                    negate = simple.negate
                )
            }

            // Uses the first named condition whose name equals ref. If none matches, the !! throws
            // a NullPointerException. An empty namedConditions list falls through to the error
            // branch instead.
            ref != null && context.namedConditions.isNotEmpty() -> {
                context.namedConditions.find { it.name == ref }?.condition?.toCondition(context)!!
            }

            else -> {
                // Reached when and, or and a complete simple are all absent and ref cannot be
                // resolved, for example when every field is null.
                throw Error("Error while parsing model to Conditions: $this")
            }
        }
    }

    /**
     * The message spells the key as objectid to match the JSON name, and it appears in the parsing
     * error above.
     */
    override fun toString(): String =
        "ConditionModel(objectid=$objectId, ref=$ref, and=$and, or=$or, simple=$simple)"

}
