/*
 * Converts the Retrofit result of the order fetch into an OrderDetailsCallback call: a 200 reply
 * with a body goes to onSuccess, anything else to onFailure as an SdkException titled "getOrder
 * api Failure".
 */
package app.api

import com.sydavik.sdk.v2.callback.ServiceCallBack
import com.sydavik.sdk.v2.model.SdkError
import com.sydavik.sdk.v2.model.SdkException
import com.sydavik.sdk.v2.ui.SdkPresenter.OrderDetailsCallback
import com.fasterxml.jackson.databind.JsonNode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class OrderCallback2(callback: OrderDetailsCallback) :
    Callback<JsonNode> {
    private val callback: ServiceCallBack<JsonNode, SdkException> = callback

    /**
     * Transport or conversion errors land here; the detail is the throwable's message, or empty if
     * it has none.
     */
    override fun onFailure(call: Call<JsonNode>, t: Throwable) {
        callback.onFailure(
            SdkException(
                SdkError(
                    "getOrder api Failure",
                    t.message.orEmpty(),
                    1
                )
            )
        )
    }

    override fun onResponse(call: Call<JsonNode>, response: Response<JsonNode>) {
        // Checks the code exactly, so a 201 with a body is reported as a failure.
        if ((response.code() == 200) && (response.body() != null)) {
            callback.onSuccess(response.body()!!)
        } else {
            callback.onFailure(
                SdkException(
                    SdkError(
                        "getOrder api Failure",
                        "Response Code:: ${response.code()} Body:: ${response.body()}",
                        1
                    )
                )
            )
        }
    }
}
