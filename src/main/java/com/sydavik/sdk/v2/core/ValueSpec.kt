/*
 * A watchable source whose current value may be null.
 */
package com.sydavik.sdk.v2.core

interface ValueSpec<T> : Watchable<T> {
    fun value(): T?
}
