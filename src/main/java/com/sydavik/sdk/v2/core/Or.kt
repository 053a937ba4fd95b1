package com.sydavik.sdk.v2.core

/**
 * Returns true when either operand is true; a null operand counts as false.
 */
class Or : Operator<Boolean> {
    override fun evaluate(a: ValueSpec<Boolean>, b: ValueSpec<Boolean>): Boolean {
        return a.value() == true || b.value() == true
    }
}
