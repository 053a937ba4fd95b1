/*
 * Contract for a watchable boolean test whose result negate may invert.
 */
package com.sydavik.sdk.v2.core

interface Condition : Watchable<Boolean> {

    fun evaluate(): Boolean

    val negate: Boolean
}
