package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The compatibility check posts to the orders path, not under /pgsi. The leading "/" resolves from
 * the host root.
 */
interface MandatesApi {

    @POST("/pgsi/v1_2/mandates/mercpref")
    fun getMandateMerchantPreferences(
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: Map<String, String>
    ): Call<JsonNode>

    @POST("/pgsi/v1_2/mandatetokens/get")
    fun getMandateToken(
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: Map<String, String>
    ): Call<JsonNode>

    @POST("/payments/v1_2/orders/sdk_compatibility/verify")
    fun verifySdkCompatibility(
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: Map<String, String>
    ): Call<JsonNode>

    @POST("/pgsi/v1_2/mandates/sdktemplate")
    fun getMandateSdkTemplate(
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: Map<String, String>
    ): Call<JsonNode>
}
