/*
 * Wraps a fixed value that never changes, so every watcher gets the same shared no-op
 * subscription.
 */
package com.sydavik.sdk.v2.core

import com.sydavik.sdk.v2.core.events.NoOpSubscription
import com.sydavik.sdk.v2.core.events.Subscription

internal class ConstantValueSpec<T>(
    private val value: T
): ValueSpec<T> {

    override fun value(): T = value

    override fun watch(watcher: (T) -> Unit): Subscription = noOpSubscription

    companion object {
        val noOpSubscription = NoOpSubscription()
    }
}
