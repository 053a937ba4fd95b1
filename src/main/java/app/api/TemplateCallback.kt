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
 * Success needs HTTP 200 and a non-null body. Everything else fails with the "Get Template" label.
 */
class TemplateCallback(callBack: SdkPresenter.TemplateCallback) : Callback<JsonNode> {

    private val callback: ServiceCallBack<JsonNode, SdkException> = callBack

    override fun onResponse(call: Call<JsonNode>, response: Response<JsonNode>) {
        // A 2xx other than 200, or an empty 200, fails too. Non-2xx responses show body as "null".
        if (response.code() == 200 && response.body() != null) {
            callback.onSuccess(response.body()!!)
        } else {
            callback.onFailure(
                SdkException(
                    SdkError(
                        "Get Template api Failure",
                        "Response Code:: ${response.code()} Body:: ${response.body()}",
                        1
                    )
                )
            )
        }
    }

    /**
     * Connection, TLS and parse failures land here. A null message is replaced by "".
     */
    override fun onFailure(call: Call<JsonNode>, t: Throwable) {
        callback.onFailure(
            SdkException(SdkError("Get Template api Failure", t.message ?: "", 1))
        )
    }
}
