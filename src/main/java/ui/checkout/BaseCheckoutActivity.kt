package ui.checkout

import android.os.Build
import android.util.DisplayMetrics
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.OrderInfo
import com.sydavik.sdk.v2.model.SdkError
import com.sydavik.sdk.v2.model.SdkState
import com.sydavik.sdk.v2.model.TxnInfo
import com.sydavik.sdk.v2.ui.SdkPresenter
import java.util.Locale
import java.util.TimeZone

/**
 * Shared base of the checkout activities: reports an error or the final state to the merchant's
 * ResponseHandler and closes, and puts the device's browser details into the scope.
 */
abstract class BaseCheckoutActivity : AppCompatActivity() {

    /**
     * Set once onError has reported; the activity then skips its normal teardown.
     */
    var errorReported: Boolean = false

    fun onError(sdkError: SdkError) {
        errorReported = true
        OrderInfo.config.responseHandler?.onError(sdkError)
        finish()
    }

    /**
     * Browser details a 3DS / bank page asks for, under "device.*".
     */
    fun collectBrowserInfo(sdkContext: SdkContext) {
        val metrics: DisplayMetrics = resources.displayMetrics
        val offsetMinutes = -TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000
        with(sdkContext.scope) {
            set("device.user_agent", DataTypes.STRING, WebSettings.getDefaultUserAgent(this@BaseCheckoutActivity))
            set("device.accept_header", DataTypes.STRING, "text/html")
            set("device.browser_language", DataTypes.STRING, Locale.getDefault().toLanguageTag())
            set("device.browser_javascript_enabled", DataTypes.BOOLEAN, true)
            set("device.browser_java_enabled", DataTypes.BOOLEAN, false)
            set("device.browser_color_depth", DataTypes.STRING, "24")
            set("device.browser_screen_height", DataTypes.STRING, metrics.heightPixels.toString())
            set("device.browser_screen_width", DataTypes.STRING, metrics.widthPixels.toString())
            set("device.browser_tz", DataTypes.STRING, offsetMinutes.toString())
            set("device.os_version", DataTypes.STRING, Build.VERSION.RELEASE)
        }
    }

    /**
     * "bd-modal.error" = true reports a generic error.
     */
    fun SdkContext.watchModalError(multiplexer: SubscriptionMultiplexer) {
        multiplexer.watch(scope.variable("bd-modal.error", DataTypes.BOOLEAN)) {
            if (true == it) {
                onError(SdkError("Something went wrong. Please try again later.", "1"))
            }
        }
    }

    /**
     * "bd-modal.shouldModalClose" = true closes the checkout and reports the state named by
     * "final_response.status".
     */
    fun SdkContext.watchFinalResponse(multiplexer: SubscriptionMultiplexer, presenter: SdkPresenter) {
        multiplexer.watch(scope.variable("bd-modal.shouldModalClose", DataTypes.BOOLEAN)) {
            if (true == it) {
                finish()
                val status = presenter.sdkContext.scope.get("final_response.status", DataTypes.STRING) ?: ""
                OrderInfo.config.responseHandler?.onTransactionResponse(
                    TxnInfo(SdkState.getSdkStateNameByCode(status))
                )
            }
        }
    }
}
