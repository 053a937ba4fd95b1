/*
 * Registers a watcher and returns a Subscription that can unsubscribe it.
 */
package com.sydavik.sdk.v2.core

import com.sydavik.sdk.v2.core.events.Subscription

interface Watchable<T> {
    fun watch(watcher: Watcher<T>): Subscription
}
