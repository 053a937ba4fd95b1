/*
 * Pairs a name with an optional values array, readable as Java fields or through two getter pairs
 * that return the same references.
 */
package com.zallador.talsec.security

import java.util.Arrays

/**
 * The generated equals and hashCode compare the values array by reference, not by content.
 */
data class NameValuePair(
        @JvmField val name: String,
        @JvmField val values: Array<String>?
) {
    override fun toString(): String {
        return StringDecoder.decode("") + name + StringDecoder.decode(StringDecoder.unpack(""))  +
                Arrays.toString(values) + ""
    }

    fun getNameKey(): String {
        return name
    }

    fun getName(): String {
        return name
    }

    fun getValueArray(): Array<String>? {
        return values
    }

    fun getValues(): Array<String>? {
        return values
    }
}
