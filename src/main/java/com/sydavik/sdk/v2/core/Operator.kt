/*
 * Binary test over two value specs of the same type.
 */
package com.sydavik.sdk.v2.core

interface Operator<T> {
    fun evaluate(a: ValueSpec<T>, b: ValueSpec<T>): Boolean
}
