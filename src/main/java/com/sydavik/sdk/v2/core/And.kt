/*
 * Logical AND operator that yields false whenever either operand's value is null.
 */
package com.sydavik.sdk.v2.core

internal class And : Operator<Boolean> {
    override fun evaluate(a: ValueSpec<Boolean>, b: ValueSpec<Boolean>): Boolean {
        return a.value() !== null && b.value() !== null && a.value()!! && b.value()!!
    }
}
