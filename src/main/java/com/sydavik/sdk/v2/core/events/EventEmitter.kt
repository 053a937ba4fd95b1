/*
 * Declares keyed publishing and subscribing with generic payloads.
 */
package com.sydavik.sdk.v2.core.events

interface EventEmitter {
    fun <T> emit(key: String, value: T)

    fun <T> subscribe(key: String, watcher: (T) -> Unit)

    fun <T> unsubscribe(key: String, watcher: (T) -> Unit)
}
