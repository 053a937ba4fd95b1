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
 * Same contract as the other callbacks: success needs HTTP 200 and a non-null body. Failures are
 * labelled as merchant preferences.
 */
class MerchantPrefsCallback(callBack: SdkPresenter.PreferencesCallback) : Callback<JsonNode> {

    private val callback: ServiceCallBack<JsonNode, SdkException> = callBack

    override fun onResponse(call: Call<JsonNode>, response: Response<JsonNode>) {
        // Non-2xx responses keep their payload in errorBody, so body() prints "null" in this
        // message.
        if (response.code() == 200 && response.body() != null) {
            callback.onSuccess(response.body()!!)
        } else {
            callback.onFailure(
                SdkException(
                    SdkError(
                        "Get Merchant Preferences api Failure",
                        "Response Code:: ${response.code()} Body:: ${response.body()}",
                        1
                    )
                )
            )
        }
    }

    /**
     * Network, TLS and parse errors land here. A null Throwable message is sent as an empty
     * string.
     */
    override fun onFailure(call: Call<JsonNode>, t: Throwable) {
        callback.onFailure(
            SdkException(
                SdkError("Get Merchant Preferences api Failure", t.message ?: "", 1)
            )
        )
    }
}
