/*
 * Adapts a Condition into a boolean ValueSpec, re-evaluating it on every read and delegating
 * watching to it.
 */
package com.sydavik.sdk.v2.core

import com.sydavik.sdk.v2.core.events.Subscription

internal class ConditionValueSpec(
    private val condition: Condition
) : ValueSpec<Boolean>
{
    override fun watch(watcher: (Boolean) -> Unit): Subscription {
        return condition.watch (watcher)
    }

    override fun value(): Boolean {
        return condition.evaluate()
    }
}
