/*
 * Picks a result by matching a switch value against each case, falling back to the default spec,
 * and pushes no change notifications.
 */
package com.sydavik.sdk.v2.core

import com.sydavik.sdk.v2.core.events.NoOpSubscription
import com.sydavik.sdk.v2.core.events.Subscription

internal class CaseWhenValueSpec<T>(
    private var conditionOn: ValueSpec<T>,
    private var cases: List<When<T>>,
    private var defaultCase: ValueSpec<T>?
) : ValueSpec<T> {

    override fun value(): T? {
        val onCase = conditionOn.value()
        // A null switch value skips matching and returns the default, which may itself be null.
        return if (onCase == null) {
            if (defaultCase?.value() != null) defaultCase!!.value() else null
        } else {
            // The first case whose value equals the switch value wins, so switch 2 with cases 1
            // and 2 returns the second case's then.
            val matchedCase = cases.find {
                onCase == it.value
            }
            if (matchedCase != null) {
                matchedCase.then
            } else if (defaultCase?.value() != null) {
                defaultCase!!.value()
            } else {
                null
            }
        }
    }

    override fun watch(watcher: (T) -> Unit): Subscription {
        return NoOpSubscription()
    }
}
