/*
 * Applies a binary operator to two value specs and can negate the result.
 */
package com.sydavik.sdk.v2.core

import com.sydavik.sdk.v2.core.events.Subscription

internal class OperatorCondition<T>(
    private val a: ValueSpec<T>,
    private val operator: Operator<T>,
    private val b: ValueSpec<T>,
    override val negate: Boolean = false
) : NegatableCondition(negate) {

    override fun evaluateCondition(): Boolean {
        return operator.evaluate(a, b)
    }

    override fun watch(watcher: (Boolean) -> Unit): Subscription {
        val subscriptionMultiplexer = SubscriptionMultiplexer()
        listOf(a, b).forEach { spec ->
            subscriptionMultiplexer.watch(spec) { watcher(evaluate()) }
        }
        return subscriptionMultiplexer
    }
}
