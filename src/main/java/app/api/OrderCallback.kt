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
 * Only HTTP 200 with a parsed body counts as success. Every other outcome reaches onFailure
 * labelled getOrder.
 */
class OrderCallback(callBack: SdkPresenter.OrderDetailsCallback) : Callback<JsonNode> {

    private val callback: ServiceCallBack<JsonNode, SdkException> = callBack

    override fun onResponse(call: Call<JsonNode>, response: Response<JsonNode>) {
        // A 2xx other than 200, or an empty 200, also fails. For non-2xx codes Retrofit leaves
        // body() null, so the message shows "null".
        if (response.code() == 200 && response.body() != null) {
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

    /**
     * Transport errors, including a failed pin check, land here. A null message becomes "".
     */
    override fun onFailure(call: Call<JsonNode>, t: Throwable) {
        callback.onFailure(
            SdkException(SdkError("getOrder api Failure", t.message ?: "", 1))
        )
    }
}
