/*
 * Callback-based contract for GET and POST calls to any URL, which reports a JsonNode through
 * onSuccess or an SdkException through onFailure instead of returning a value.
 */
package com.sydavik.sdk.v2.core.service

import com.sydavik.sdk.v2.callback.ServiceCallBack
import com.sydavik.sdk.v2.model.SdkException
import com.fasterxml.jackson.databind.JsonNode

interface ApiActionService {
    fun getCall(
        url: String,
        headers: Map<String, Any>,
        body: Map<String, Any>,
        serviceCallBack: ServiceCallBack<JsonNode, SdkException>
    )

    fun postCall(
        url: String,
        headers: Map<String, Any>,
        body: Map<String, Any>,
        serviceCallBack: ServiceCallBack<JsonNode, SdkException>
    )
}
