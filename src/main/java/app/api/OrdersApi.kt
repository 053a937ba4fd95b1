package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * All calls POST a JSON body with per-request headers. The leading "/" resolves each path from the
 * base URL's host root.
 */
interface OrdersApi {

    @POST("/payments/v1_2/orders/mercpref")
    fun getOrderMerchantPreferences(
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: Map<String, String>
    ): Call<JsonNode>

    @POST("/payments/v1_2/orders/get")
    fun getOrder(
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: Map<String, String>
    ): Call<JsonNode>

    @POST("/payments/v1_2/orders/sdk_compatibility/verify")
    fun verifySdkCompatibility(
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: Map<String, String>
    ): Call<JsonNode>

    @POST("/payments/v1_2/orders/sdktemplate")
    fun getOrderSdkTemplate(
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: Map<String, String>
    ): Call<JsonNode>
}
