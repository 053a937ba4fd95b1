/*
 * Pairs a condition value with a result value; each getter re-reads its spec on every access.
 */
package com.sydavik.sdk.v2.core

class When<T>(value: ValueSpec<T>, then: ValueSpec<T>) {
    private val valueSpec = value
    private val thenSpec = then

    val then: T?
        get() = thenSpec.value()

    val value: T?
        get() = valueSpec.value()
}
