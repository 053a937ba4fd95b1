package com.sydavik.sdk.v2.core.scope

import com.sydavik.sdk.v2.core.Watchable

/**
 * A path specific value. Internally it is just a class wrapping [Scope.get] and [Scope.set].
 */
interface ScopeVariable<T> : Watchable<T> {
  /** Same as [Scope.get]. */
  fun get(): T?

  /** Same as [Scope.set]. */
  fun set(value: T)
}
