/*
 * Evaluates every predicate without short-circuiting, then ORs the results; an empty predicate
 * list makes reduce throw.
 */
package com.sydavik.sdk.v2.core

class OrCondition(override val predicates: List<Condition>, override val negate: Boolean = false) :
    MultiPredicateCondition(predicates, negate) {
    override fun evaluateCondition(): Boolean {
        return predicates.map { it.evaluate() }
            .reduce { acc, b ->  acc || b }
    }
}
