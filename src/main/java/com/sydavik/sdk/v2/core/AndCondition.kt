/*
 * Condition that is true only when every child predicate evaluates true, before negation is
 * applied.
 */
package com.sydavik.sdk.v2.core

internal class AndCondition(
    override val predicates: List<Condition>,
    override val negate: Boolean = false
) :
    MultiPredicateCondition(predicates, negate) {
    /**
     * Evaluates every predicate with no short-circuit, and an empty list makes reduce throw.
     */
    override fun evaluateCondition(): Boolean =
        this.predicates.map { it.evaluate() }.reduce { acc, b -> acc and b }
}
