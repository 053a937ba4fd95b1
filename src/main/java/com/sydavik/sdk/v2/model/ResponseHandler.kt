/*
 * Callback pair for a transaction result; both arguments are nullable.
 */
package com.sydavik.sdk.v2.model

interface ResponseHandler {
    fun onTransactionResponse(txnInfo: TxnInfo?)
    fun onError(sdkError: SdkError?)
}
