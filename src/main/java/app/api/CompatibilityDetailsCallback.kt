/*
 * Adapts a Retrofit JsonNode callback to a CompatibilityCallback: a 200 reply with a body goes to
 * onSuccess, and any other reply or a transport error becomes an SdkException sent to onFailure.
 */
package app.api

import com.sydavik.sdk.v2.callback.ServiceCallBack
import com.sydavik.sdk.v2.manager.SdkFlowManager.CompatibilityCallback
import com.sydavik.sdk.v2.model.SdkError
import com.sydavik.sdk.v2.model.SdkException
import com.fasterxml.jackson.databind.JsonNode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CompatibilityDetailsCallback(callback: CompatibilityCallback) :
    Callback<JsonNode> {
    private val callback: ServiceCallBack<JsonNode, SdkException> = callback

    /**
     * Called when no HTTP reply was received; a null message becomes an empty detail.
     */
    override fun onFailure(call: Call<JsonNode>, t: Throwable) {
        callback.onFailure(
            SdkException(
                SdkError(
                    "getSdkCompatibilityDetails api Failure",
                    t.message.orEmpty(),
                    1
                )
            )

        )
    }

    override fun onResponse(call: Call<JsonNode>, response: Response<JsonNode>) {
        // Any status but 200, or a 200 with no body, fails; on a 404 Retrofit gives a null body,
        // so the detail reads "Response Code:: 404 Body:: null", and the code is also passed as a
        // fourth SdkError argument.
        if ((response.code() == 200) && (response.body() != null)) {
            callback.onSuccess(response.body()!!)
        } else {
            callback.onFailure(
                SdkException(
                    SdkError(
                        "getSdkCompatibilityDetails api Failure",
                        "Response Code:: ${response.code()} Body:: ${response.body()}",
                        1,
                        response.code()
                    )
                )
            )
        }
    }
}
