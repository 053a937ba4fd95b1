package com.sydavik.sdk.v2.core

/**
 * Reads b whenever a is not true, and a counts only when both values are non-null.
 */
class Or : Operator<Boolean> {
    override fun evaluate(a: ValueSpec<Boolean>, b: ValueSpec<Boolean>): Boolean {
        return (a.value() != null && b.value() != null && a.value()!!) || b.value()!!
    }
}
