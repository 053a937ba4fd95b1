/*
 * Integer greater-or-equal operator that is false when either operand's value is null.
 */
package com.sydavik.sdk.v2.core

internal class GreaterThanEquals: Operator<Int> {
    override fun evaluate(a: ValueSpec<Int>, b: ValueSpec<Int>): Boolean {
        return a.value() != null && b.value() != null && a.value()!! >= b.value()!!
    }
}
