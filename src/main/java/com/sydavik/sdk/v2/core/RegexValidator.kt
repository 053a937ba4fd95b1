package com.sydavik.sdk.v2.core

/**
 * Passes a value that the whole regex matches.
 */
internal class RegexValidator(private val regex: Regex) : Validator {
    override fun validate(value: String): Boolean = regex.matches(value)
}
