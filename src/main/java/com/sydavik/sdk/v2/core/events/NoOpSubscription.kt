/*
 * Provides a Subscription whose unsubscribe call has no effect.
 */
package com.sydavik.sdk.v2.core.events

class NoOpSubscription : Subscription {
    override fun unsubscribe() {}
}
