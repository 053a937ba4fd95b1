/*
 * Base for conditions that combine child conditions, where watching subscribes to every child.
 */
package com.sydavik.sdk.v2.core

import com.sydavik.sdk.v2.core.events.Subscription

abstract class MultiPredicateCondition(
    open val predicates: List<Condition>,
    override val negate: Boolean = false
) : NegatableCondition(negate) {

    override fun watch(watcher: (Boolean) -> Unit): Subscription {
        val subscriptionMultiplexer = SubscriptionMultiplexer()
        predicates.forEach { predicate ->
            subscriptionMultiplexer.watch(predicate) {
                // Ignores the child's emitted value and recomputes evaluate(), so all children and
                // negation are reflected.
                watcher(evaluate())
            }
        }
        return subscriptionMultiplexer
    }
}
