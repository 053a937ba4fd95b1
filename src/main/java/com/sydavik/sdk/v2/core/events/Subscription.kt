/*
 * Declares a one-method cancellation handle; as a fun interface it can be written as a lambda.
 */
package com.sydavik.sdk.v2.core.events

fun interface Subscription {
    fun unsubscribe()
}
