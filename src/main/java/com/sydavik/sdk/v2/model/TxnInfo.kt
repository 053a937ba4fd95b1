/*
 * Wraps an SdkState so that it prints as Txn(status='...').
 */
package com.sydavik.sdk.v2.model

class TxnInfo(val sdkState: SdkState) {
    override fun toString(): String {
        return "Txn(status='" + sdkState + "')"
    }
}
