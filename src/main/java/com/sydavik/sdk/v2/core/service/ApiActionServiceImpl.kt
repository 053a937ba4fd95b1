/*
 * Implements the callback contract by enqueueing each request asynchronously on a Retrofit service
 * built from ApiClient. Every completed HTTP exchange reaches onSuccess, whatever its status code,
 * as an object holding the numeric status and the body under data. Only exchanges that end in
 * Retrofit's onFailure reach the caller's onFailure, wrapped in an SdkException that names the
 * URL. GET and POST differ only in the Retrofit method called and in which ObjectMapper builds the
 * wrapper.
 */
package com.sydavik.sdk.v2.core.service

import app.network.ApiClient
import com.sydavik.sdk.v2.callback.ServiceCallBack
import com.sydavik.sdk.v2.model.SdkError
import com.sydavik.sdk.v2.model.SdkException
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ApiActionServiceImpl : ApiActionService {

    /**
     * Built once, on first access to this object, from the Retrofit instance that ApiClient
     * returns.
     */
    private val apiActionService = ApiClient.getRetrofit().create(ApiActionRetrofitService::class.java)
    override fun getCall(
        url: String,
        headers: Map<String, Any>,
        body: Map<String, Any>,
        serviceCallBack: ServiceCallBack<JsonNode, SdkException>
    ) {
        apiActionService.getCall(url, headers, body).enqueue(object : Callback<JsonNode> {
            override fun onResponse(call: Call<JsonNode>, response: Response<JsonNode>) {
                val objectNode = ObjectMapper().createObjectNode().apply {
                    put("status", response.code())
                    // Retrofit leaves body() null for non-2xx responses, and Jackson stores that
                    // as a JSON null, so a 404 gives {"status":404,"data":null}.
                    set<ObjectNode>("data", response.body())
                }
                serviceCallBack.onSuccess(objectNode)
            }

            override fun onFailure(call: Call<JsonNode>, t: Throwable) {
                // The message falls back to an empty string when the throwable has none, and the
                // code is always 1.
                serviceCallBack.onFailure(
                    SdkException(
                        SdkError(
                            "$url api Failure",
                            t.message ?: "",
                            1
                        )
                    )
                )
            }
        })
    }

    override fun postCall(
        url: String,
        headers: Map<String, Any>,
        body: Map<String, Any>,
        serviceCallBack: ServiceCallBack<JsonNode, SdkException>
    ) {
        apiActionService.postCall(url, headers, body).enqueue(object : Callback<JsonNode> {
            override fun onResponse(call: Call<JsonNode>, response: Response<JsonNode>) {
                val objectNode = JsonUtil.objectMapper.createObjectNode().apply {
                    put("status", response.code())
                    set<ObjectNode>("data", response.body())
                }
                serviceCallBack.onSuccess(objectNode)
            }

            override fun onFailure(call: Call<JsonNode>, t: Throwable) {
                serviceCallBack.onFailure(
                    SdkException(
                        SdkError(
                            "$url api Failure",
                            t.message ?: "",
                            1
                        )
                    )
                )
            }
        })
    }
}
