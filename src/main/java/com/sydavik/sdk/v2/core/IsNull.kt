package com.sydavik.sdk.v2.core

/**
 * True when a has no value; b is not read.
 */
internal class IsNull : Operator<Any> {
    override fun evaluate(a: ValueSpec<Any>, b: ValueSpec<Any>): Boolean {
        return a.value() == null
    }
}
