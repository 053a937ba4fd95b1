package app.api

import com.sydavik.sdk.v2.manager.SdkFlowManager
import com.sydavik.sdk.v2.model.MandateConfig
import com.sydavik.sdk.v2.model.OrderInfo
import com.sydavik.sdk.v2.ui.SdkPresenter
import app.network.ApiClient
import app.token.IdGenerator

class MandateRepository : FlowRepository {

    /**
     * This cast runs at construction and throws if the current flow config is not a MandateConfig.
     * Create this repository only in mandate flows.
     */
    private val mandateConfig = OrderInfo.config.flowConfig as MandateConfig
    /**
     * Needs ConfigLoader.properties loaded, since this builds Retrofit on first use.
     */
    private val api: MandatesApi =
        ApiClient.getRetrofit().create(MandatesApi::class.java)

    override fun fetchPaymentDetails(callBack: SdkPresenter.OrderDetailsCallback) {
        val params = HashMap<String, Any>().apply {
            put("mercid", mandateConfig.merchantId)
            put("mandate_tokenid", mandateConfig.mandateTokenId)
        }
        // In the mandate flow, the token stands in for order details. It uses OrderCallback, so
        // failures read "getOrder api Failure".
        api.getMandateToken(params, buildHeaders()).enqueue(OrderCallback(callBack))
    }

    override fun fetchMerchantPreferences(callBack: SdkPresenter.PreferencesCallback) {
        val params = HashMap<String, Any>().apply {
            put("mercid", mandateConfig.merchantId)
            put("mandate_tokenid", mandateConfig.mandateTokenId)
        }
        api.getMandateMerchantPreferences(params, buildHeaders()).enqueue(MerchantPrefsCallback(callBack))
    }

    override fun fetchTemplate(callBack: SdkPresenter.TemplateCallback, majorVersion: String) {
        val params = HashMap<String, Any>().apply {
            put("mercid", mandateConfig.merchantId)
            put("mandate_tokenid", mandateConfig.mandateTokenId)
            put("major_version", majorVersion)
        }
        api.getMandateSdkTemplate(params, buildHeaders()).enqueue(TemplateCallback(callBack))
    }

    override fun fetchSdkCompatibility(
        version: String,
        platform: String,
        deviceId: String,
        callBack: SdkFlowManager.CompatibilityCallback
    ) {
        val params = HashMap<String, Any>().apply {
            // Reads OrderInfo.config afresh rather than the captured field, so a config replaced
            // after construction is used here.
            put("mercid", (OrderInfo.config.flowConfig as MandateConfig).merchantId)
            put("mandate_tokenid", (OrderInfo.config.flowConfig as MandateConfig).mandateTokenId)
            // Fixed literal, not read from build config.
            put("sdk_build_version", "4.2.0")
            put("device", HashMap<String, Any>().apply {
                put("deviceid", deviceId)
                put("os_type", platform)
                put("os_version", version)
            })
        }
        api.verifySdkCompatibility(params, buildHeaders()).enqueue(SdkCompatibilityCallback(callBack))
    }

    /**
     * Built per call, so each request gets a new trace id and timestamp. Authorization is the
     * flow's token unchanged.
     */
    private fun buildHeaders(): HashMap<String, String> = HashMap<String, String>().apply {
        put("Content-Type", "application/json")
        put("Accept", "application/json")
        put("BD-TraceId", IdGenerator.generateId())
        put("BD-Timestamp", IdGenerator.currentTimestamp())
        put("Authorization", OrderInfo.config.flowConfig.authToken)
    }
}
