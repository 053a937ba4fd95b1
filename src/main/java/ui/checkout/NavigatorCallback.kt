package ui.checkout

import com.sydavik.sdk.v2.core.navigator.NavigatorMeta
import com.sydavik.sdk.v2.model.ScreenConfig
import com.sydavik.sdk.v2.model.SdkError

/**
 * The screen side of SdkPresenter: loading done, a screen to show, a failure, and SMS details.
 */
interface NavigatorCallback {
    fun onCompleted()
    fun navigateTo(config: ScreenConfig, metaData: NavigatorMeta?)
    fun onError(sdkError: SdkError)
    fun onParamsReceived(msgDetails: Map<String, String?>)
}
