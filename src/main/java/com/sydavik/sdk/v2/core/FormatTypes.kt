/*
 * Maps a format marker to its formatter, returning the shared ordinal formatter for ORDINAL and
 * null otherwise.
 */
package com.sydavik.sdk.v2.core

import com.sydavik.sdk.v2.model.FormattedValueType

internal object FormatTypes {
    val ordinalType = OrdinalType()

    fun getFormat(value : Any): FormatType<Any?>? {
        return when(value) {
            FormattedValueType.ORDINAL -> {
                ordinalType
            }
            else -> null
        }
    }
}
