/*
 * Lists the end states the SDK reports, each with a code string and a description.
 */
package com.sydavik.sdk.v2.model

enum class SdkState(val code: String, val description: String) {
    USER_CANCELED("111", "User canceled payment"),
    PAYMENT_ATTEMPTED("222", "Transaction journey was successful"),
    PAYMENT_ABORTED("333", "Payment aborted"),
    SECURITY_CHECK("444", "Security check failed.");

    companion object{
        /**
         * The lookup table is built once from values() and keyed by code; for example, "333"
         * resolves to PAYMENT_ABORTED.
         */
        private val map: Map<String, SdkState> = HashMap<String, SdkState>().apply {
            values().forEach { put(it.code, it) }
        }

        // Unknown codes fall back to PAYMENT_ATTEMPTED
        fun getSdkStateNameByCode(code: String): SdkState = map[code] ?: PAYMENT_ATTEMPTED
    }
}
