/*
 * Carries an OTP-matching regex plus string maps for the input element and the submit-button
 * element.
 */
package com.sydavik.sdk.v2.model

class OtpAssistDetail(
    val otpRegex: String,
    val inputElement: Map<String, String>,
    val submitBtnElement: Map<String, String>
) {
    /**
     * Prints all three fields.
     */
    override fun toString(): String {
        return "OtpAssistDetail(otpRegex=${otpRegex}, inputElement=${inputElement}, submitBtnElement=${submitBtnElement})"
    }
}
