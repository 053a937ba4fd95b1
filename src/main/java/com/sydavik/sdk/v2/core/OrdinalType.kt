/*
 * Picks an English ordinal suffix; only the exact strings listed match, so any other value,
 * including a non-string number, gives "th".
 */
package com.sydavik.sdk.v2.core

class OrdinalType : FormatType<Any?> {
    override fun convertFormat(value: Any?): String {
        return when (value) {
            "1", "21", "31" -> "st"
            "2", "22" -> "nd"
            "3", "23" -> "rd"
            else -> "th"
        }
    }
}
