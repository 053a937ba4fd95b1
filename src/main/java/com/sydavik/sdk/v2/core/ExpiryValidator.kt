package com.sydavik.sdk.v2.core

import java.util.Calendar
import java.util.Date

/**
 * ExpiryValidator class implements validator interface
 * @param regex regular expression the input must match
 */
internal class ExpiryValidator(
    private val regex: Regex
) : Validator {

    /**
     *
     * @param value : String of the expiry date from card whose number is typed
     * @return validation result of expiry typed by user
     * @implNote validation checks that the input matches the regex and that the expiry month has not yet passed
     */
    override fun validate(value: String): Boolean {
        // Empty input is rejected even when the regex would match it.
        if (value.contains(regex) && value.isNotEmpty()) {
            // MM comes from the first two characters and YY from the last two. "07/27" gives month
            // index 6, since Calendar months start at 0, and year 2027.
            val year = value.substring(value.length - 2).toInt()
            val month = value.substring(0, 2).toInt() - 1
            val expiry = Calendar.getInstance()
            expiry.set(year + 2000, month, 1, 23, 59, 59)
            expiry.set(Calendar.MILLISECOND, 999)
            // card stays valid until the last day of its expiry month
            expiry.set(Calendar.DAY_OF_MONTH, expiry.getActualMaximum(Calendar.DAY_OF_MONTH))
            return expiry.time >= Date()
        }
        return false
    }
}
