/*
 * Collects subscriptions so that one unsubscribe call releases them all. watch, watchAll and with
 * each add the returned subscription to the set before handing it back.
 */
package com.sydavik.sdk.v2.core

import com.sydavik.sdk.v2.core.events.Subscription

class SubscriptionMultiplexer : Subscription {

    private val subscriptions = mutableSetOf<Subscription>()

    /**
     * The set is not cleared, so calling this twice unsubscribes each entry again.
     */
    override fun unsubscribe() {
        subscriptions.forEach { it.unsubscribe() }
    }

    fun <T> watch(watchable: Watchable<T>, watcher: Watcher<T>): Subscription {
        return watchable.watch(watcher).also { subscriptions += it }
    }

    fun <T> watchAll(watchables: List<Watchable<T>>, watcher: Watcher<T>): Subscription {
        val smx = SubscriptionMultiplexer()
        watchables.forEach { smx.watch(it, watcher) }
        return smx.also { subscriptions += it }
    }

    fun with(action:  () -> Subscription) = action().also { subscriptions += it }
}
