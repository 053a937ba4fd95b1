/*
 * Computes a raw result through evaluateCondition and inverts it when negate is true, while
 * subclasses supply the raw test and watching.
 */
package com.sydavik.sdk.v2.core

import com.sydavik.sdk.v2.core.events.Subscription

abstract class NegatableCondition(override val negate: Boolean):Condition {

    override fun evaluate(): Boolean {
        val isNegate = negate
        val condition = evaluateCondition()
        return if(isNegate) !condition else condition
    }

    abstract fun evaluateCondition(): Boolean

    abstract override fun watch(watcher: (Boolean) -> Unit): Subscription
}
