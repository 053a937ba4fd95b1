/*
 * Runs the checkout screens inside one activity. onCreate sets up the theme, header, logos and
 * animated loader, then creates the presenter, starts its data fetch and registers watchers on
 * scope variables through one SubscriptionMultiplexer. Those watchers let the shared scope drive
 * the activity: they block back navigation, shake the screen on error, close with a response,
 * start SMS consent and clear input focus. navigateTo swaps in a ScreenComponent fragment for each
 * screen id and caches its ScreenConfig. Back presses go to the overlays first, then the navigator
 * stack, then an exit dialog, and finishWithResponse turns the final_response values into an
 * SdkState for the merchant handler.
 */
package com.sydavik.sdk.v2.ui

import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ui.checkout.BaseCheckoutActivity
import ui.checkout.NavigatorCallback
import checkout.ScreenAnimations
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.components.ScreenComponent
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.navigator.NavigatorMeta
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.customviews.ClosableScreenOverlayBodyLayout
import com.sydavik.sdk.v2.customviews.ScreenOverlayBodyLayout
import com.sydavik.sdk.v2.model.OrderInfo
import com.sydavik.sdk.v2.model.ScreenConfig
import com.sydavik.sdk.v2.model.SdkError
import com.sydavik.sdk.v2.model.SdkState
import com.sydavik.sdk.v2.model.TxnInfo
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import app.util.ImageLoader
import app.util.createPresenterWithView
import app.util.ThemeUtils
import app.util.ViewUtils

import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Acts as the NavigatorCallback, whose navigateTo replaces the visible screen fragment and updates
 * the navigation icon.
 */
class SdkActivity : BaseCheckoutActivity(), NavigatorCallback {

    /**
     * Assigned once in onCreate. Nearly every method here reads presenter.sdkContext, so each of
     * them throws if it runs before that assignment, or if onCreate failed before reaching it.
     */
    lateinit var presenter: SdkPresenter

    /**
     * Mirrors the scope flag disableNavigator. While it is true, onBackPressed returns at once and
     * the navigation icon is not clickable.
     */
    private var navigatorDisabled = false

    /**
     * Counts taps on the footer logo. It goes back to 0 only when the seventh tap opens the
     * details dialog, so taps add up over any length of time.
     */
    private var versionTapCount = 0

    /**
     * Holds the tag of the view that currently has input focus. The clearResponderFocus watcher
     * looks up the view by this tag.
     */
    private lateinit var currentResponder: ScopeVariable<String>

    private lateinit var animatedLoader: ConstraintLayout

    private lateinit var screenViewContainer: ScrollView

    private lateinit var navigationIcon: ImageView

    lateinit var screenOverlayBodyLayout: ScreenOverlayBodyLayout

    lateinit var closableScreenOverlayBodyLayout: ClosableScreenOverlayBodyLayout

    private lateinit var client: SmsRetrieverClient

    /**
     * Collects every watch registered in this class, so onDestroy can drop them all with one
     * unsubscribe call.
     */
    private val multiplexer = SubscriptionMultiplexer()

    /**
     * Caches screen configs by id. navigateTo stores only the first config seen for an id, and
     * later configs with the same id are ignored.
     */
    private val screenConfigs = HashMap<String, ScreenConfig>()

    /**
     * Applies the current value at once, so a flag set before this call still takes effect; a null
     * value keeps the default of enabled. The watch then keeps the field and the icon in step.
     * navigationIcon must already be assigned, which onCreate does before it calls this.
     */
    fun watchNavigatorDisabled(context: SdkContext) {

        val monitoredVar = context.scope.variable<Boolean>("disableNavigator", DataTypes.BOOLEAN)

        val currentValue = monitoredVar.get()
        if (null != currentValue) {
            navigatorDisabled = currentValue
            navigationIcon.isClickable = !(currentValue)
        }

        multiplexer.watch(monitoredVar) {
            navigatorDisabled = (it)
            navigationIcon.isClickable = !(it)
        }
    }

    /**
     * Loads the bounce animation once and replays it on the scroll container each time
     * modal.showError reports true. False or null values do nothing.
     */
    fun watchShowError(context: SdkContext) {
        val anim = AnimationUtils.loadAnimation(this,
            R.anim.modal_bounce)

        val monitoredVar = context.scope.variable<Boolean>("modal.showError", DataTypes.BOOLEAN)

        multiplexer.watch(monitoredVar) {
            if (true == (it)) {
                screenViewContainer.startAnimation(anim)
            }
        }
    }

    /**
     * Any true value on bd-modal.shouldModalClose ends the activity through finishWithResponse.
     * onActivityResult sets this same flag for request code 3, so that path also ends here.
     */
    fun watchModalClose(context: SdkContext) {

        val monitoredVar = context.scope.variable<Boolean>("bd-modal.shouldModalClose", DataTypes.BOOLEAN)

        multiplexer.watch(monitoredVar) {
            if (true == (it)) {
                finishWithResponse()
            }
        }
    }

    /**
     * Turns a true value on bd-modal.error into onError, using a fixed message and the code "1".
     */
    fun watchGenericError(context: SdkContext) {

        val monitoredVar = context.scope.variable<Boolean>("bd-modal.error", DataTypes.BOOLEAN)

        multiplexer.watch(monitoredVar) {
            if (true == (it)) {
                onError(SdkError("Something went wrong. Please try again later.", "1"))
            }
        }
    }

    /**
     * On a true startSmsUserConsent, asks the Play services SMS retriever for user consent. The
     * null sender argument means a message from any sender qualifies. onActivityResult reads the
     * SMS message extra under request code 200.
     */
    fun watchSmsConsent(context: SdkContext) {

        val monitoredVar = context.scope.variable<Boolean>("startSmsUserConsent", DataTypes.BOOLEAN)

        multiplexer.watch(monitoredVar) {
            if (true == (it)) {
                client.startSmsUserConsent(null)
            }
        }
    }

    /**
     * The opposite of onCompleted, which makes the animated loader visible.
     */
    fun hideLoader() {
        animatedLoader.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Chooses the action by request code; any other code is ignored.
        when (requestCode) {
            200 -> {
                if (RESULT_OK == resultCode) {
                    // For code 200 with RESULT_OK, the presenter's receiver pulls the OTP out of
                    // the SMS text, and the OTP fills the view tagged "otp", but only while the
                    // navigator is on otp_screen. If any step yields null (no extra, no OTP found,
                    // no field), nothing happens.
                    val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

                    message?.let {
                        presenter.sdkBroadcastReceiver.extractOtp(it)?.let { otp ->
                            if ("otp_screen" == (presenter.sdkContext.navigator.currentScreen)) {

                                screenViewContainer.findViewWithTag<TextInputEditText>("otp")?.let {
                                    it.setText(otp)
                                }
                            }
                        }
                    }
                }
            }

            22332 -> {
                // Code 22332 sets redirectActivity.closed to true whatever the resultCode was, so
                // scope watchers can react to it.
                presenter.sdkContext.scope.set("redirectActivity.closed", DataTypes.BOOLEAN, true)
            }

            3 -> {
                val response = data?.getStringExtra("response")
                // For code 3, the modal closes if the result was cancelled, if there is no
                // response string, or if the response contains FAILURE in any case. For example,
                // "payment failure" closes it, while "SUCCESS" with RESULT_OK leaves the scope
                // unchanged.
                if (resultCode == RESULT_CANCELED || response == null || response.contains("FAILURE", true))
                    presenter.sdkContext.scope.set(
                        "bd-modal.shouldModalClose",
                        DataTypes.BOOLEAN,
                        true)
            }

            else -> Unit
        }
    }

    override fun onBackPressed() {
        // Checks are made in order: disabled navigator, full overlay, closable overlay, then the
        // navigator stack. An open overlay is therefore handled before any screen is popped, and
        // an empty stack falls through to the exit dialog.
        if (navigatorDisabled) {
            return
        }

        if (screenOverlayBodyLayout.visibility == View.VISIBLE) {
            showExitDialog()
        } else if (closableScreenOverlayBodyLayout.visibility == View.VISIBLE) {
            closableScreenOverlayBodyLayout.visibility = View.GONE
        } else if (!presenter.sdkContext.navigator.isStackEmpty) {
            presenter.sdkContext.navigator.back()
        } else {
            showExitDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All setup runs inside one try block. Any exception is logged and reported through
        // onError, and super.onCreate runs in the finally block whether or not setup succeeded.
        try {
            // The theme must be set before setContentView so the inflated views resolve its
            // attributes.
            setTheme(ThemeUtils.getThemeResId())

            setContentView(R.layout.bd_activity_sdk)

            // Customize the header background if the theme provides one
            findViewById<AppBarLayout>(R.id.header_app_layout)?.let { appbarLayout ->
                ThemeUtils.getHeaderDrawable(this)?.let { drawable ->
                    appbarLayout.background = drawable
                }
            }

            val merchantLogoIcon: ImageView = findViewById(R.id.bd_merchant_logo_icon)

            // Load the merchant logo from a data URI, a remote URL or a placeholder
            OrderInfo.config.merchantLogo.let { base64 ->
                if (base64.startsWith("data:image")) {
                    // Data URIs are decoded at once, on the main thread.
                    merchantLogoIcon.setImageBitmap(ImageLoader.decodeBitmap(merchantLogoIcon.context, base64))
                } else if (base64.startsWith("http") || base64.startsWith("https")) {
                    // Remote logos are fetched on a background thread, because network access is
                    // not allowed on the main thread. The bitmap goes back through runOnUiThread,
                    // since views may be touched only on the UI thread. Failures are only printed,
                    // and the logo stays empty.
                    Thread {
                        try {
                            val url = URL(OrderInfo.config.merchantLogo)
                            val connection = url.openConnection()
                            val inputStream = connection.getInputStream()

                            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                            runOnUiThread { merchantLogoIcon.setImageBitmap(bitmap) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                } else {
                    // For any other value, preloadPlaceholder runs; no image is set on
                    // merchantLogoIcon here.
                    ImageLoader.preloadPlaceholder(this@SdkActivity)
                }
            }

            // Load the footer logo from a base64 encoded string
            findViewById<ImageView>(R.id.bd_footer_logo_icon).let { view ->
                view.setImageBitmap(ImageLoader.decodeImage( view.context, "data:image/svg+xml;base64,PHN2ZyBpZD0iTGF5ZXJfMSIgZGF0YS1uYW1lPSJMYXllciAxIiB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHZpZXdCb3g9IjAgMCA5MCAyMiI+PGRlZnM+PHN0eWxlPi5jbHMtMXtmaWxsOiM1MzU3NWE7fS5jbHMtMntmaWxsOiNlMDQ0MDM7fTwvc3R5bGU+PC9kZWZzPjxwYXRoIGNsYXNzPSJjbHMtMSIgZD0iTTI1Ljc4LDUuMzNoNS45NGE1LjczLDUuNzMsMCwwLDEsMS44Ny4yNywzLjQ1LDMuNDUsMCwwLDEsMS4zLjc4LDIuNSwyLjUsMCwwLDEsLjU0LjgxLDIuNTcsMi41NywwLDAsMSwuMiwxLjA2djBhMi41NCwyLjU0LDAsMCwxLS41LDEuNjMsMy4yMywzLjIzLDAsMCwxLTEuMjgsMSw0LDQsMCwwLDEsMS42OSwxLDIuNTgsMi41OCwwLDAsMSwuNjIsMS44M3YwQTIuNzQsMi43NCwwLDAsMSwzNSwxNi4xYTUuMzYsNS4zNiwwLDAsMS0zLjI0Ljg1aC02Wk0zMC45NCwxMGEyLjA4LDIuMDgsMCwwLDAsMS4xMy0uMjVBLjgyLjgyLDAsMCwwLDMyLjQ2LDl2MGEuODUuODUsMCwwLDAtLjM2LS43NEExLjk0LDEuOTQsMCwwLDAsMzEsNy45MkgyOC45MXYyWm0uNDYsNC40YTIuMDYsMi4wNiwwLDAsMCwxLjE1LS4yNy45Mi45MiwwLDAsMCwuMzktLjc5djBhLjkuOSwwLDAsMC0uMzgtLjc3LDIsMiwwLDAsMC0xLjE5LS4yOEgyOC45MXYyLjE0WiIvPjxwYXRoIGNsYXNzPSJjbHMtMSIgZD0iTTQxLjY3LDQuODRoMy4xN1YxN0g0MS42N1oiLz48cGF0aCBjbGFzcz0iY2xzLTEiIGQ9Ik00Ni4yMyw0Ljg0SDQ5LjRWMTdINDYuMjNaIi8+PHBhdGggY2xhc3M9ImNscy0xIiBkPSJNNTAuOTEsNS4zM2g0LjQ4YTguNSw4LjUsMCwwLDEsMi43OC40Myw2LDYsMCwwLDEsMi4wNiwxLjE4LDUuMTksNS4xOSwwLDAsMSwxLjI4LDEuODJBNiw2LDAsMCwxLDYyLDExLjA4djBhNS45NCw1Ljk0LDAsMCwxLS40NSwyLjMzLDUuMjIsNS4yMiwwLDAsMS0xLjMsMS44NSw1LjkzLDUuOTMsMCwwLDEtMi4wOCwxLjIyLDguMzUsOC4zNSwwLDAsMS0yLjguNDRINTAuOTFabTQuNTQsOC43NmEzLjQ0LDMuNDQsMCwwLDAsMi4zMy0uNzYsMi43MSwyLjcxLDAsMCwwLC44OC0yLjE3djBBMi43MSwyLjcxLDAsMCwwLDU3Ljc4LDlhMy40LDMuNCwwLDAsMC0yLjMzLS43N0g1NC4xM3Y1LjlaIi8+PHBhdGggY2xhc3M9ImNscy0xIiBkPSJNNjcuNDUsMTcuMTZhNS4zMSw1LjMxLDAsMCwxLTEuOTQtLjM0QTQuNjMsNC42MywwLDAsMSw2NCwxNS44OGE0LjQzLDQuNDMsMCwwLDEtMS0xLjQ3LDQuODksNC44OSwwLDAsMS0uMzYtMS45MXYwQTUuMTMsNS4xMywwLDAsMSw2MywxMC42M2E0Ljc4LDQuNzgsMCwwLDEsLjk0LTEuNDksNC4yOSw0LjI5LDAsMCwxLDEuNDQtMSw0LjUyLDQuNTIsMCwwLDEsMS44Mi0uMzcsNC44Miw0LjgyLDAsMCwxLDIsLjRBNCw0LDAsMCwxLDcwLjYsOS4yNGE0LjUsNC41LDAsMCwxLC44MywxLjU2LDYuNDMsNi40MywwLDAsMSwuMjcsMS44OFYxM2ExLjgzLDEuODMsMCwwLDEsMCwuMzNoLTZhMS44MSwxLjgxLDAsMCwwLC42OSwxLjExLDIsMiwwLDAsMCwxLjI1LjM3LDIuNCwyLjQsMCwwLDAsMS0uMjIsMy4zLDMuMywwLDAsMCwxLS42OWwxLjc0LDEuNDRhNC42Myw0LjYzLDAsMCwxLTMuOSwxLjgyWm0xLjMtNS40NGEyLDIsMCwwLDAtLjUtMS4xOCwxLjM3LDEuMzcsMCwwLDAtMS4wNi0uNDQsMS4zLDEuMywwLDAsMC0xLC40NCwyLjI3LDIuMjcsMCwwLDAtLjUzLDEuMThaIi8+PHBhdGggY2xhc3M9ImNscy0xIiBkPSJNNzYuMiwxNy4xNUE3LjU3LDcuNTcsMCwwLDEsNzQsMTYuODJhNi44LDYuOCwwLDAsMS0yLTFsMS4xOC0xLjkxYTYuNCw2LjQsMCwwLDAsMS41OC43Nyw0Ljc0LDQuNzQsMCwwLDAsMS41LjI2Yy41NCwwLC44LS4xNi44LS40OHYwcTAtLjI3LS4zNi0uNDJjLS4yNS0uMS0uNjEtLjIxLTEuMDgtLjM1YTEwLjc3LDEwLjc3LDAsMCwxLTEuMjUtLjM5LDQuNiw0LjYsMCwwLDEtMS0uNTQsMi40NSwyLjQ1LDAsMCwxLS42OC0uNzksMi4zNiwyLjM2LDAsMCwxLS4yNS0xLjE1djBhMi43MywyLjczLDAsMCwxLC4yOC0xLjI3LDIuNjIsMi42MiwwLDAsMSwuNzUtLjkzQTMuMzksMy4zOSwwLDAsMSw3NC41NSw4LDQuOTQsNC45NCwwLDAsMSw3Niw3Ljc5YTcuMTksNy4xOSwwLDAsMSwyLC4yNyw2Ljg2LDYuODYsMCwwLDEsMS43NC43N2wtMS4wOCwyYTcuNDMsNy40MywwLDAsMC0xLjQtLjYxQTQuMjgsNC4yOCwwLDAsMCw3NiwxMGExLDEsMCwwLDAtLjU1LjEyLjM3LjM3LDAsMCwwLS4xOC4zMXYwYzAsLjE4LjEyLjMyLjM3LjQyYTExLjQ1LDExLjQ1LDAsMCwwLDEuMDkuMzgsMTMuMTEsMTMuMTEsMCwwLDEsMS4yNS40LDQuNjIsNC42MiwwLDAsMSwxLC41NSwyLjQyLDIuNDIsMCwwLDEsLjY3Ljc5LDIuMjgsMi4yOCwwLDAsMSwuMjUsMS4xMXYwYTMsMywwLDAsMS0uMjYsMS4zMSwyLjYyLDIuNjIsMCwwLDEtLjc1LjkzLDMuMTYsMy4xNiwwLDAsMS0xLjE2LjU4QTUuNzgsNS43OCwwLDAsMSw3Ni4yLDE3LjE1WiIvPjxwYXRoIGNsYXNzPSJjbHMtMSIgZD0iTTgwLjc0LDQuODRoMy4xN1YxMWwyLjQ0LTNoMy41N2wtMy4xMiwzLjZMOTAsMTdIODYuNTNsLTEuOC0zLS44Mi45NFYxN0g4MC43NFoiLz48cG9seWdvbiBjbGFzcz0iY2xzLTIiIHBvaW50cz0iNDAuMjggNi4zMSA0MC4yOCA0LjgzIDM3LjExIDQuODMgMzcuMTEgOC4wMSA0MC4yOCA2LjMxIi8+PHBvbHlnb24gY2xhc3M9ImNscy0xIiBwb2ludHM9IjM3LjExIDkuODQgMzcuMTEgMTYuOTUgNDAuMjggMTYuOTUgNDAuMjggNi45MyAzNy4xMSA5Ljg0Ii8+PHBvbHlnb24gY2xhc3M9ImNscy0yIiBwb2ludHM9IjkuNjcgMy45NCA3LjExIDUuNDIgNy4xMSA4LjIgOS42NyA2LjcyIDEzLjM3IDguODYgMTMuMzcgMTMuMTMgOS42NyAxNS4yNyA1Ljk3IDEzLjEzIDUuOTcgNC43NyA5LjA5IDIuOTUgOS4wOSAwLjE3IDAgNS40MiAwIDE2LjU4IDkuMDkgMjEuODMgOS4wOSAxOS4wNSAyLjQxIDE1LjE5IDIuNDEgNi44MSAzLjU1IDYuMTUgMy41NSAxNC41MyA5LjY3IDE4LjA2IDE1Ljc4IDE0LjUzIDE1Ljc4IDcuNDcgOS42NyAzLjk0Ii8+PHBvbHlnb24gY2xhc3M9ImNscy0xIiBwb2ludHM9IjEwLjI0IDAuMTcgMTAuMjQgMi45NSAxNi45MiA2LjgxIDE2LjkyIDE1LjE5IDEwLjI0IDE5LjA1IDEwLjI0IDIxLjgzIDE5LjM0IDE2LjU4IDE5LjM0IDUuNDIgMTAuMjQgMC4xNyIvPjwvc3ZnPg==", 300, 60))

                // Show the build and order details after seven taps on the footer logo
                view.setOnClickListener {
                    versionTapCount++

                    if (7 == versionTapCount) {
                        // Builds the hidden details dialog on the seventh tap. It fills rows from
                        // build constants, the scope and the stored order response.
                        val builder = AlertDialog.Builder(this)
                        builder.setCancelable(true)

                        val dialogView = this.layoutInflater.inflate(R.layout.bd_sdk_version_dialog, null)

                        val buildNumberTextView = dialogView.findViewById<TextView>(R.id.build_number_value)
                        val merchantIdTextView = dialogView.findViewById<TextView>(R.id.merchant_id_value)
                        val orderIdTextView = dialogView.findViewById<TextView>(R.id.order_id_value)
                        val bdOrderIdTextView = dialogView.findViewById<TextView>(R.id.bd_order_id_value)
                        val orderDateTextView = dialogView.findViewById<TextView>(R.id.order_date_value)
                        val deviceVersionTextView = dialogView.findViewById<TextView>(R.id.device_version_value)
                        val deviceManufacturerTextView = dialogView.findViewById<TextView>(R.id.device_manufacturer_value)
                        val deviceModelTextView = dialogView.findViewById<TextView>(R.id.device_model_value)
                        val sdkReleaseVersionTextView = dialogView.findViewById<TextView>(R.id.sdk_release_version_value)
                        val mandateTokenIdTextView = dialogView.findViewById<TextView>(R.id.mandate_token_value)
                        val flowTypeTextView = dialogView.findViewById<TextView>(R.id.flow_type_value)

                        // flowType decides which rows show: "emandate" hides the order id,
                        // internal order id and date rows, "payments" hides the mandate token row,
                        // and any other value shows every row.
                        val flowType = presenter.sdkContext.scope.get("flowType", DataTypes.STRING)

                        if("emandate" == flowType){
                            dialogView.findViewById<View>(R.id.order_id_row).visibility = View.GONE
                            dialogView.findViewById<View>(R.id.bd_order_id_row).visibility = View.GONE
                            dialogView.findViewById<View>(R.id.order_date_row).visibility = View.GONE
                        }

                        if("payments" == flowType){
                            dialogView.findViewById<View>(R.id.mandate_token_row).visibility = View.GONE
                        }

                        // orderResponse may be null or may lack keys. Every lookup below is
                        // null-safe, so a missing value leaves that TextView's text null instead
                        // of throwing.
                        val orderResponse: JsonNode? = presenter.sdkContext.scope.get("orderResponse", DataTypes.JSONNODE)

                        builder.setView(dialogView)

                        val dialog = builder.create()

                        // Locale.US keeps the yyyyMMdd digits ASCII on every device locale. The
                        // formatted instant is a fixed constant, so the build number shows the
                        // same value on every run.
                        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)

                        val currentDate = Date(1703075083363L)

                        val formattedDate = dateFormat.format(currentDate)

                        flowTypeTextView.text = flowType
                        sdkReleaseVersionTextView.text = "a1.0.2"

                        buildNumberTextView.text = formattedDate
                        deviceVersionTextView.text = Build.VERSION.RELEASE
                        deviceManufacturerTextView.text = Build.BRAND
                        deviceModelTextView.text = Build.MODEL

                        merchantIdTextView.text = orderResponse?.get("mercid")?.asText()
                        orderIdTextView.text = orderResponse?.get("orderid")?.asText()
                        bdOrderIdTextView.text = orderResponse?.get("bdorderid")?.asText()
                        orderDateTextView.text = orderResponse?.get("order_date")?.asText()

                        // For "Pay + Mandate", the token sits under mandate_details. Every other
                        // flow reads mandate_tokenid from the top level.
                        if ("Pay + Mandate" == flowType) {
                            mandateTokenIdTextView.text = orderResponse?.get("mandate_details")?.get("mandate_tokenid")?.asText()
                        } else {
                            mandateTokenIdTextView.text = orderResponse?.get("mandate_tokenid")?.asText()
                        }

                        dialog.show()

                        // Resets the counter, so another seven taps open the dialog again.
                        versionTapCount = 0
                    }
                }
            }

            // Decodes the animated logo and the loading-text image with ImageDecoder, off the main
            // thread. Each result is posted to the UI separately and started only if it turned out
            // to be an AnimatedImageDrawable.
            Thread {
                val loader = ImageDecoder.decodeDrawable(ImageDecoder.createSource(resources, R.drawable.bd_animated_logo))

                runOnUiThread {
                    findViewById<ImageView>(R.id.bd_logo).setImageDrawable(loader)

                    (loader as? AnimatedImageDrawable)?.start()
                }

                val loadingTextImg = ImageDecoder.decodeDrawable(ImageDecoder.createSource(resources, R.drawable.bd_animated_loader_txt))

                runOnUiThread {
                    val loadingText = findViewById<ImageView>(R.id.bd_loading_text)

                    loadingText.setImageDrawable(loadingTextImg)

                    (loadingTextImg as? AnimatedImageDrawable)?.start()
                }
            }.start()

            navigationIcon = findViewById(R.id.bd_nav_icon)

            // Routes icon clicks through onBackPressed, so the icon follows the same rules as the
            // hardware back button.
            navigationIcon.setOnClickListener {
                onBackPressed()
            }

            screenOverlayBodyLayout = findViewById(R.id.bd_screen_overlay_body_ll)

            closableScreenOverlayBodyLayout = findViewById(R.id.bd_screen_closable_overlay_body_ll)

            val networkErrorViewContainer: LinearLayout = findViewById(R.id.screen_network_connection_view_container)

            screenViewContainer = findViewById(R.id.screen_comp_container_scroll_view)

            animatedLoader = findViewById(R.id.bd_animated_loader)

            val errorContainer: LinearLayout = findViewById(R.id.screen_error_view_container)

            val errorMsg: TextView = findViewById(R.id.bd_error_msg)

            // Must be created before watchSmsConsent registers, because that watcher calls it.
            client = SmsRetriever.getClient(this)

            // The presenter must exist before the watchers below, since each one reads
            // presenter.sdkContext.
            presenter = createPresenterWithView(this, this)

            presenter.fetchDataAndInitializeSdk()

            watchShowError(presenter.sdkContext)

            watchNavigatorDisabled(presenter.sdkContext)

            watchGenericError(presenter.sdkContext)

            watchModalClose(presenter.sdkContext)

            watchSmsConsent(presenter.sdkContext)

            collectBrowserInfo(presenter.sdkContext)

            // Bound before the clearResponderFocus watch, whose callback reads it.
            currentResponder = presenter.sdkContext.scope.variable(
                "responder.current",
                DataTypes.STRING
            )

            multiplexer.watch(
                presenter.sdkContext.scope.variable(
                    "clearResponderFocus",
                    DataTypes.BOOLEAN
                )
            ) {
                // On a true value, finds the view tagged with the current responder, hides the
                // keyboard and clears focus. If the responder is null or no view matches, nothing
                // happens.
                if (it) {
                    screenViewContainer.findViewWithTag<View>(currentResponder.get())?.let {
                        ViewUtils.hideKeyboard(it)
                        it.clearFocus()
                    }
                }
            }
        } catch (ex: Exception) {
            Log.e("SdkActivity", "An unexpected error occurred", ex)

            onError(SdkError("An unexpected error occurred. Please try again later.", "1"))
        } finally {
            super.onCreate(savedInstanceState)
        }
    }

    // This method is called to save the current state of the Activity.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    // This method is called in onCreate if the activity is being re-created.
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Always call the superclass so it can restore the view hierarchy.
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The receiver and the multiplexer subscriptions are released only when errorReported is
        // false.
        if (!errorReported) {
            presenter.unregisterReceiver()
            multiplexer.unsubscribe()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home item uses the same back logic, and super's result is still
            // returned.
            android.R.id.home -> onBackPressed()
            else -> Unit
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows a cancelable confirmation dialog. OK dismisses it and ends the flow through
     * finishWithResponse, while Cancel, a tap outside or back only dismisses it.
     */
    fun showExitDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)

        val inflater = this.layoutInflater
        val view = inflater.inflate(R.layout.bd_exit_confirmation_dialog, null)

        val buttonOK: Button = view.findViewById(R.id.button_ok)
        val buttonCancel: Button = view.findViewById(R.id.button_cancel)

        builder.setView(view)

        val dialog = builder.create()

        buttonOK.setOnClickListener {
            dialog.dismiss()
            finishWithResponse()
        }

        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun onCompleted() {
        // Shows the animated loader; hideLoader hides it again.
        animatedLoader.visibility = View.VISIBLE
    }

    override fun onParamsReceived(msgDetails: Map<String, String?>) {
        // Fills the OTP field only while otp_screen is current and the map holds a non-null "otp".
        // Otherwise the call does nothing.
        if ("otp_screen" == (presenter.sdkContext.navigator.currentScreen)) {

            if (msgDetails["otp"] == null) {
                return
            }

            screenViewContainer.findViewWithTag<TextInputEditText>("otp")?.let {
                it.setText(msgDetails["otp"])
            }
        }
    }

    fun finishWithResponse() {
        // Finishes first, then reports to the merchant handler if one is set. With no handler, the
        // activity just closes.
        finish()

        OrderInfo.config.responseHandler?.let {
            val responseStatus: String = presenter.sdkContext.scope.get("final_response.status", DataTypes.STRING) ?: ""

            // When final_response.data is absent, this falls back to an empty string. The JsonNode
            // casts below then yield null, so a present status maps to PAYMENT_ABORTED.
            val dataNode = presenter.sdkContext.scope.get("final_response.data", DataTypes.JSONNODE) ?: ""
            
            val dataStr = JsonUtil.getJsonString(dataNode)

            // A blank or absent status means USER_CANCELED. A status without transaction_response
            // or mandate_response in the data means PAYMENT_ABORTED. For example, a status
            // "success" with data {"transaction_response":{...}} gives PAYMENT_ATTEMPTED.
            var sdkState = if (responseStatus.isBlank()) {
                SdkState.USER_CANCELED
            } else {
                if ((dataNode as? JsonNode)?.get("transaction_response") == null
                    && (dataNode as? JsonNode)?.get("mandate_response") == null) {
                    SdkState.PAYMENT_ABORTED
                } else {
                    SdkState.PAYMENT_ATTEMPTED
                }
            }
            
            val txnInfo = TxnInfo(sdkState)

            it.onTransactionResponse(txnInfo)
        }
    }

    fun getSdkContext(): SdkContext {
        return presenter.sdkContext
    }

    /**
     * Returns null for an id that navigateTo has not yet seen.
     */
    fun getScreenConfig(id: String): ScreenConfig? {
        return screenConfigs[id]
    }

    override fun navigateTo(config: ScreenConfig, metaData: NavigatorMeta?) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // "forward" slides the new screen in from the right and "backward" from the left. A null
        // or other type commits with no custom animations.
        when (metaData?.navigationType) {
            "forward" -> {
                fragmentTransaction.setCustomAnimations(
                    enterAnimations.enterAnimRes,
                    enterAnimations.exitAnimRes,
                    enterAnimations.popEnterAnimRes,
                    enterAnimations.popExitAnimRes)
            }

            "backward" -> {
                fragmentTransaction.setCustomAnimations(
                    exitAnimations.enterAnimRes,
                    exitAnimations.exitAnimRes,
                    exitAnimations.popEnterAnimRes,
                    exitAnimations.popExitAnimRes)
            }
        }

        // The fragment receives only the id, so the config cached here is what getScreenConfig
        // returns for that id.
        if (null == getScreenConfig(config.id)) {
            screenConfigs[config.id] = config
        }

        fragmentTransaction.replace(
            R.id.screen_fragment_container,
            ScreenComponent.newInstance(config.id))
            .commit()

        // Resets the scroll position, so each new screen starts at its top.
        screenViewContainer.scrollTo(0, 0)

        metaData?.let {
            // An empty stack shows a close icon, because a back press at that point opens the exit
            // dialog. Otherwise a back arrow shows, and a null metaData leaves the icon as it was.
            if (it.isStackEmpty) {
                navigationIcon.setImageResource(R.drawable.ic_nav_close)
            } else {
                navigationIcon.setImageResource(R.drawable.ic_nav_back)
            }
        }
    }

    companion object {
        /**
         * Forward navigation: the new screen enters from the right and the old one leaves to the
         * left. The pop animations reverse this.
         */
        val enterAnimations = ScreenAnimations(
            enterAnimRes = R.anim.screen_enter_from_right,
            exitAnimRes = R.anim.screen_exit_to_left,
            popEnterAnimRes = R.anim.screen_enter_from_left,
            popExitAnimRes = R.anim.screen_exit_to_right
        )

        /**
         * Mirrors enterAnimations, so backward navigation moves the opposite way.
         */
        val exitAnimations = ScreenAnimations(
            enterAnimRes = R.anim.screen_enter_from_left,
            exitAnimRes = R.anim.screen_exit_to_right,
            popEnterAnimRes = R.anim.screen_enter_from_right,
            popExitAnimRes = R.anim.screen_exit_to_left
        )
    }
}
