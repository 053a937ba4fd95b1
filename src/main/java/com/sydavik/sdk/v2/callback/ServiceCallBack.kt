/*
 * Declares a generic callback for success and failure results.
 */
package com.sydavik.sdk.v2.callback

interface ServiceCallBack<T, P> {
    fun onSuccess(response: T)
    fun onFailure(error: P)
}
