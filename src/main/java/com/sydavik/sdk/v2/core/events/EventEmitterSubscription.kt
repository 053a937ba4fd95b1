/*
 * Binds one emitter, key and watcher so that this watcher can later be removed.
 */
package com.sydavik.sdk.v2.core.events

class EventEmitterSubscription<T>(
    private val emitter: EventEmitter,
    private val key: String,
    private val watcher: (T) -> Unit,
) : Subscription {
    override fun unsubscribe() {
        emitter.unsubscribe(key, watcher)
    }
}
