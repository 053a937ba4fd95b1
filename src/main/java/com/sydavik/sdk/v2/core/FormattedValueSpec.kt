/*
 * Decorates a value spec with an optional formatter applied on each read.
 */
package com.sydavik.sdk.v2.core

import com.sydavik.sdk.v2.core.events.Subscription

internal class FormattedValueSpec<T>(
    private val value: ValueSpec<T>,
    private val formatType: FormatType<T>?
) : ValueSpec<T> {

    override fun value(): T? {
        // A null formatType falls to the else branch and returns the raw value.
        return when(this.formatType) {
            is FormatType<T> -> {
                formatType.convertFormat(value.value())
            }
            else -> value.value()
        }
    }

    /**
     * Watchers receive the wrapped spec's raw values, not formatted ones.
     */
    override fun watch(watcher: (T) -> Unit): Subscription {
        return value.watch(watcher)
    }
}
