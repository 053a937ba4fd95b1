package com.sydavik.sdk.v2.core

internal class CvvValidator(
    private val regex: Regex,
    private val currentNetwork: String
) : Validator {

    /**
     *
     * @param value : String Cvv which needs to be validated
     * @return true if value is valid and false otherwise
     * @implNote validation checks for the generic cvv of length 3, and if current scheme is american express then cvv must be of length 4
     */
    override fun validate(value: String): Boolean {
        // Matching is exact and case-sensitive, so only "amex" needs four digits.
        return if(currentNetwork == "amex"){
            // containsMatchIn can match a substring, so the length check fixes the size.
            value.length==4 && regex.containsMatchIn(value)
        }
        else{
            value.length==3 && regex.containsMatchIn(value)
        }
    }
}
