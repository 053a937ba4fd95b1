package com.sydavik.sdk.v2.core

internal class Equals : Operator<Any> {
    override fun evaluate(a: ValueSpec<Any>, b: ValueSpec<Any>): Boolean {
        // Returns false rather than throwing when either operand is null.
        return a.value() != null && b.value() != null && a.value() == b.value()
    }
}
