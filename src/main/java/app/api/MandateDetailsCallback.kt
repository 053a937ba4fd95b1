package app.api

import com.sydavik.sdk.v2.callback.ServiceCallBack
import com.sydavik.sdk.v2.model.SdkError
import com.sydavik.sdk.v2.model.SdkException
import com.sydavik.sdk.v2.ui.SdkPresenter
import com.fasterxml.jackson.databind.JsonNode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Only HTTP 200 with a non-null body reaches onSuccess. Failures are labelled getMandatedetails.
 */
class MandateDetailsCallback(callBack: SdkPresenter.OrderDetailsCallback) : Callback<JsonNode> {

    private val callback: ServiceCallBack<JsonNode, SdkException> = callBack

    override fun onResponse(call: Call<JsonNode>, response: Response<JsonNode>) {
        // For non-2xx responses Retrofit keeps the payload in errorBody, so body() shows "null" in
        // this message.
        if (response.code() == 200 && response.body() != null) {
            callback.onSuccess(response.body()!!)
        } else {
            callback.onFailure(
                SdkException(
                    SdkError(
                        "getMandatedetails api Failure",
                        "Response Code:: ${response.code()} Body:: ${response.body()}",
                        1
                    )
                )
            )
        }
    }

    /**
     * Transport, TLS and parse errors arrive here. A null message is sent as an empty string.
     */
    override fun onFailure(call: Call<JsonNode>, t: Throwable) {
        callback.onFailure(
            SdkException(SdkError("getMandatedetails api Failure", t.message ?: "", 1))
        )
    }
}
