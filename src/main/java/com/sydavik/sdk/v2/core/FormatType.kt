/*
 * Contract for converting any value, possibly null, into type T.
 */
package com.sydavik.sdk.v2.core

interface FormatType<T> {
    fun convertFormat(value: Any?): T
}
