/*
 * Issues the payment-flow requests: each method puts mercid and bdorderid from the PaymentsConfig
 * into a body map, adds headers from buildHeaders, and enqueues the OrdersApi call with an adapter
 * that forwards the reply to the caller's callback. The config is cast when the repository is
 * constructed, so OrderInfo.config.flowConfig must already be a PaymentsConfig.
 */
package app.api

import com.sydavik.sdk.v2.manager.SdkFlowManager.CompatibilityCallback
import com.sydavik.sdk.v2.model.OrderInfo
import com.sydavik.sdk.v2.model.PaymentsConfig
import com.sydavik.sdk.v2.ui.SdkPresenter.OrderDetailsCallback
import com.sydavik.sdk.v2.ui.SdkPresenter.PreferencesCallback
import com.sydavik.sdk.v2.ui.SdkPresenter.TemplateCallback
import app.network.ApiClient
import app.token.IdGenerator

internal class PaymentsRepository: FlowRepository {

    /**
     * Throws ClassCastException at construction if the current flowConfig is another type.
     */
    private val paymentsConfig = OrderInfo.config.flowConfig as PaymentsConfig
    private val paymentsApi = ApiClient.getRetrofit().create(OrdersApi::class.java)

    override fun fetchPaymentDetails(callBack: OrderDetailsCallback) {
        val requestData = hashMapOf<String, Any>("mercid" to paymentsConfig.merchantId,
            "bdorderid" to paymentsConfig.bdOrderId)
        val headers = buildHeaders()
        paymentsApi.getOrder(requestData, headers).enqueue(OrderCallback2(callBack))
    }

    override fun fetchMerchantPreferences(callBack: PreferencesCallback) {
        val requestData = hashMapOf<String, Any>("mercid" to paymentsConfig.merchantId,
            "bdorderid" to paymentsConfig.bdOrderId)
        val headers = buildHeaders()
        paymentsApi.getOrderMerchantPreferences(requestData, headers).enqueue(MerchantPreferencesV2Callback(callBack))
    }

    /**
     * major_version is added alongside the order keys, and the reply goes through
     * TemplateV2Callback.
     */
    override fun fetchTemplate(callBack: TemplateCallback, majorVersion: String) {
        val requestData = hashMapOf<String, Any>("mercid" to paymentsConfig.merchantId,
            "bdorderid" to paymentsConfig.bdOrderId,
            "major_version" to majorVersion)
        val headers = buildHeaders()
        paymentsApi.getOrderSdkTemplate(requestData, headers).enqueue(TemplateV2Callback(callBack))
    }

    /**
     * Called once per request: the trace id and timestamp are regenerated each time and the auth
     * token is read from the live config.
     */
    private fun buildHeaders():Map<String, String> {
        return hashMapOf(
            "Content-Type" to "application/json",
            "Accept" to "application/json",
            "BD-TraceId" to IdGenerator.generateId(),
            "BD-Timestamp" to IdGenerator.currentTimestamp(),
            "Authorization" to OrderInfo.config.flowConfig.authToken
        )
    }

    override fun fetchSdkCompatibility(version: String, platform: String, deviceId: String, callBack: CompatibilityCallback) {
        val requestData = hashMapOf<String, Any>()
        val deviceInfo = hashMapOf<String, Any>().apply {
            put("deviceid", deviceId)
            put("os_type", platform)
            put("os_version", version)
        }

        // Re-reads and re-casts the live config instead of using paymentsConfig, so a config
        // replaced after construction is what gets sent.
        val flowConfig = OrderInfo.config.flowConfig as PaymentsConfig
        requestData["mercid"] = flowConfig.merchantId
        requestData["bdorderid"] = flowConfig.bdOrderId
        // Fixed literal; the version parameter goes to os_version in the device map instead.
        requestData["sdk_build_version"] = "4.2.0"
        requestData["device"] = deviceInfo

        val headers = buildHeaders()
        paymentsApi.verifySdkCompatibility(requestData, headers).enqueue(SdkCompatibilityCallback2(callBack))
    }
}
