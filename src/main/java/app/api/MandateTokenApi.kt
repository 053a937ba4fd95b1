package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * getMandateToken and verifySdkCompatibility share paths with MandatesApi. Path changes must be
 * made in both interfaces.
 */
interface MandateTokenApi {

    @POST("/pgsi/v1_2/mandatetokens/modifydelete/pref")
    fun modifyDeletePreferences(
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

    @POST("/pgsi/v1_2/mandates/modifydelete/sdktemplate")
    fun getModifyDeleteSdkTemplate(
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: Map<String, String>
    ): Call<JsonNode>
}
