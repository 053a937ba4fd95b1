package app.api

import com.sydavik.sdk.v2.callback.ServiceCallBack
import com.sydavik.sdk.v2.manager.SdkFlowManager
import com.sydavik.sdk.v2.model.SdkError
import com.sydavik.sdk.v2.model.SdkException
import com.fasterxml.jackson.databind.JsonNode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Unlike the other callbacks, this passes the HTTP status to SdkError as a fourth argument, so the
 * flow manager can branch on it.
 */
class SdkCompatibilityCallback(
    callBack: SdkFlowManager.CompatibilityCallback
) : Callback<JsonNode> {

    private val callback: ServiceCallBack<JsonNode, SdkException> = callBack

    override fun onResponse(call: Call<JsonNode>, response: Response<JsonNode>) {
        // Only HTTP 200 with a body succeeds. Any other status fails, with the status in the
        // message and in the error.
        if (response.code() == 200 && response.body() != null) {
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

    /**
     * No status exists for transport failures, so the fourth argument is omitted here.
     */
    override fun onFailure(call: Call<JsonNode>, t: Throwable) {
        callback.onFailure(
            SdkException(
                SdkError("getSdkCompatibilityDetails api Failure", t.message ?: "", 1)
            )
        )
    }
}
