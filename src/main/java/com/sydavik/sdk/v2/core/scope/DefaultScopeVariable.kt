/*
 * Binds one parsed Path and DataType to a Scope, forwarding get and set to it and registering
 * watchers on the emitter under the path's string form, the same key that ObjectNodeStoreScope
 * emits under on set.
 */
package com.sydavik.sdk.v2.core.scope

import com.sydavik.sdk.v2.core.events.EventEmitter
import com.sydavik.sdk.v2.core.events.EventEmitterSubscription
import com.sydavik.sdk.v2.core.events.Subscription

internal class DefaultScopeVariable<T>(
  private val scope: Scope,
  private val eventEmitter: EventEmitter,
  private val path: Path,
  private val type: DataType<T>,
) : ScopeVariable<T> {

  override fun get(): T? = scope.get(path, type)

  override fun set(value: T) {
    scope.set(path, type, value)
  }

  override fun watch(watcher: (T) -> Unit): Subscription {
    eventEmitter.subscribe(path.toString(), watcher)
    return EventEmitterSubscription(eventEmitter, path.toString(), watcher)
  }
}
