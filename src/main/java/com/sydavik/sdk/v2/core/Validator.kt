/*
 * Declares a yes-or-no check on a string value.
 */
package com.sydavik.sdk.v2.core

interface Validator {
    fun validate(value: String): Boolean
}
