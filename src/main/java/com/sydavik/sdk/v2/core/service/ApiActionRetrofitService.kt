/*
 * Declares the Retrofit endpoints that take a full URL on each request. The GET sends its map as
 * query parameters and the POST sends it as the serialized body, and both yield a raw JsonNode.
 */
package com.sydavik.sdk.v2.core.service

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

// Map<String, Any> would reach Retrofit as Map<String, ?>, which it refuses.
@JvmSuppressWildcards
interface ApiActionRetrofitService {
    /**
     * The map named body goes out as query parameters here, not as a request body.
     */
    @GET
    fun getCall(
        @Url url: String,
        @HeaderMap headers: Map<String, Any>,
        @QueryMap body: Map<String, Any>
    ): Call<JsonNode>

    @POST
    fun postCall(
        @Url url: String,
        @HeaderMap headers: Map<String, Any>,
        @Body body: Map<String, Any>
    ): Call<JsonNode>
}
