/*
 * Hands merchant-preference replies to a PreferencesCallback: only a 200 status with a body
 * reaches onSuccess, while failures and other replies arrive as an SdkException with the same
 * title as MerchantPreferencesCallback.
 */
package app.api

import com.sydavik.sdk.v2.callback.ServiceCallBack
import com.sydavik.sdk.v2.model.SdkError
import com.sydavik.sdk.v2.model.SdkException
import com.sydavik.sdk.v2.ui.SdkPresenter.PreferencesCallback
import com.fasterxml.jackson.databind.JsonNode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MerchantPreferencesV2Callback(callback: PreferencesCallback) :
    Callback<JsonNode> {
    /**
     * Stored under its ServiceCallBack supertype, so only onSuccess and onFailure are used.
     */
    private val callback: ServiceCallBack<JsonNode, SdkException> = callback

    override fun onFailure(call: Call<JsonNode>, t: Throwable) {
        callback.onFailure(
            SdkException(
                SdkError(
                    "Get Merchant Preferences api Failure",
                    t.message.orEmpty(),
                    1
                )
            )

        )
    }

    override fun onResponse(call: Call<JsonNode>, response: Response<JsonNode>) {
        // For a non-2xx reply Retrofit leaves body() null, so a 500 yields the detail "Response
        // Code:: 500 Body:: null".
        if ((response.code() == 200) && (response.body() != null)) {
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
}
