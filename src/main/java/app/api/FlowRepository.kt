/*
 * Declares the four fetches a flow repository offers; none returns a value, so results reach the
 * caller only through the callback passed in.
 */
package app.api

import com.sydavik.sdk.v2.manager.SdkFlowManager.CompatibilityCallback
import com.sydavik.sdk.v2.ui.SdkPresenter.OrderDetailsCallback
import com.sydavik.sdk.v2.ui.SdkPresenter.PreferencesCallback
import com.sydavik.sdk.v2.ui.SdkPresenter.TemplateCallback

interface FlowRepository {
    fun fetchPaymentDetails(callBack: OrderDetailsCallback)
    fun fetchMerchantPreferences(callBack: PreferencesCallback)
    fun fetchTemplate(callBack: TemplateCallback, majorVersion: String)
    /**
     * Both shown implementations send version as the device OS version, not as the SDK build
     * version.
     */
    fun fetchSdkCompatibility(version: String, platform: String, deviceId: String, callBack: CompatibilityCallback)
}
