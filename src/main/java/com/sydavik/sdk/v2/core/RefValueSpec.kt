/*
 * Exposes one scope variable, looked up once at construction by key and type; every read and watch
 * goes straight to it.
 */
package com.sydavik.sdk.v2.core

import com.sydavik.sdk.v2.core.events.Subscription
import com.sydavik.sdk.v2.core.scope.DataType
import com.sydavik.sdk.v2.core.scope.Scope

class RefValueSpec<T>(scope: Scope, key: String, type: DataType<T>) : ValueSpec<T> {
    private val scopeVar = scope.variable(key, type)
    override fun value(): T? {
        return scopeVar.get()
    }

    override fun watch(watcher: Watcher<T>): Subscription {
        return scopeVar.watch(watcher)
    }
}
