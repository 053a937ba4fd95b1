/*
 * Builds each modify-mandate request as a map of body fields plus a fresh header map, creates the
 * call from a MandateTokenApi proxy and enqueues it with a callback adapter that turns the reply
 * into onSuccess or onFailure on the caller's callback. Configuration is read from
 * OrderInfo.config when the repository is built, so that config must already hold a
 * ModifyMandateConfig.
 */
package app.api

import com.sydavik.sdk.v2.manager.SdkFlowManager.CompatibilityCallback
import com.sydavik.sdk.v2.model.ModifyMandateConfig
import com.sydavik.sdk.v2.model.OrderInfo
import com.sydavik.sdk.v2.ui.SdkPresenter.OrderDetailsCallback
import com.sydavik.sdk.v2.ui.SdkPresenter.PreferencesCallback
import com.sydavik.sdk.v2.ui.SdkPresenter.TemplateCallback
import app.network.ApiClient
import app.token.IdGenerator

/**
 * FlowRepository for the modify-mandate flow. Each request is keyed by mercid and mandate_tokenid
 * taken from the flow config.
 */
internal class ModifyMandateRepository: FlowRepository {

    /**
     * Cast once at construction; a flowConfig of any other type throws ClassCastException here.
     */
    private val mandateConfig = OrderInfo.config.flowConfig as ModifyMandateConfig
    /**
     * Retrofit proxy for the mandate endpoints, created once per repository instance.
     */
    private val mandateApi = ApiClient.getRetrofit().create(MandateTokenApi::class.java)

    override fun fetchPaymentDetails(callBack: OrderDetailsCallback) {
        val requestData = hashMapOf<String, Any>("mercid" to mandateConfig.merchantId,
            "mandate_tokenid" to mandateConfig.mandateTokenId)
        val headers = buildHeaders()
        mandateApi.getMandateToken(requestData, headers).enqueue(MandateDetailsCallback(callBack))
    }

    override fun fetchMerchantPreferences(callBack: PreferencesCallback) {
        val requestData = hashMapOf<String, Any>("mercid" to mandateConfig.merchantId,
            "mandate_tokenid" to mandateConfig.mandateTokenId)
        val headers = buildHeaders()
        // Replies reuse MerchantPreferencesCallback, so failures carry the "Get Merchant
        // Preferences api Failure" title.
        mandateApi.modifyDeletePreferences(requestData, headers).enqueue(MerchantPreferencesCallback(callBack))
    }

    override fun fetchTemplate(callBack: TemplateCallback, majorVersion: String) {
        val requestData = hashMapOf<String, Any>("mercid" to mandateConfig.merchantId,
            "mandate_tokenid" to mandateConfig.mandateTokenId,
            "major_version" to majorVersion)
        val headers = buildHeaders()
        mandateApi.getModifyDeleteSdkTemplate(requestData, headers).enqueue(TemplateCallback2(callBack))
    }

    /**
     * The version argument becomes os_version in the nested device map, while sdk_build_version is
     * the fixed literal below.
     */
    override fun fetchSdkCompatibility(version: String, platform: String, deviceId: String, callBack: CompatibilityCallback) {
        val requestData = hashMapOf<String, Any>()
        val deviceInfo = hashMapOf<String, Any>().apply {
            put("deviceid", deviceId)
            put("os_type", platform)
            put("os_version", version)
        }

        requestData["mercid"] = mandateConfig.merchantId
        requestData["mandate_tokenid"] = mandateConfig.mandateTokenId
        requestData["sdk_build_version"] = "4.2.0"
        requestData["device"] = deviceInfo

        val headers = buildHeaders()
        mandateApi.verifySdkCompatibility(requestData, headers).enqueue(CompatibilityDetailsCallback(callBack))
    }

    /**
     * Built per request so each call gets a new BD-TraceId and timestamp; Authorization is reread
     * from the current flowConfig rather than the cached mandateConfig.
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
}
