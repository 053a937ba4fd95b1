/*
 * Hosts a WebView that loads a checkout redirect URL by GET or POST, taking the URL and its
 * settings from Intent extras. The activity finishes with RESULT_OK when the return URL is
 * reached, when the user presses back, or when an SSL error dialog is confirmed. When the Intent
 * marks an OTP flow and carries OtpAssistDetail JSON, it starts SMS user consent and launches the
 * consent Intent with request code 200. The returned SMS text is reduced to an OTP, which is typed
 * into the page and submitted by JavaScript built from the detail's element descriptors. The
 * nested RedirectWebViewClient reports page events back through a RedirectListener, so progress
 * and finishing stay in the activity.
 */
package com.sydavik.sdk.v2.ui.redirect

import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import ui.checkout.BaseCheckoutActivity
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.model.OtpAssistDetail
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.google.android.gms.auth.api.phone.SmsRetriever
import listeners.OtpListener
import listeners.SmsRetrieverListener
import receiver.SmsReceiver
import java.util.Locale

class RedirectActivity : BaseCheckoutActivity(), OtpListener {

    /**
     * Assigned in onCreate; calling fillOtpAndSubmit before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var redirectWebView: WebView
    /**
     * Nullable, and the progress callbacks use safe calls, so a layout without this view just
     * shows no progress.
     */
    private var progressLayout: LinearLayout? = null

    /**
     * Set from the Intent in onCreate; OTP injection needs this to be true and otpAssistDetail to
     * be non-null.
     */
    private var isOtpFlow: Boolean = false
    private var otpAssistDetail: OtpAssistDetail? = null
    /**
     * Shared receiver instance; onCreate gives it an SMS listener, and onDestroy removes this
     * activity from its otpListeners.
     */
    private val otpManager = SmsReceiver.sharedInstance()

    companion object {
        private val TAG = RedirectActivity::class.simpleName

        // Returns the simple class name, which the nested client also uses for its log tag.
        fun getTag(): String? {
            return TAG
        }
    }

    /**
     * To get input element script
     */
    fun getInputElementScript(otp: String): String {
        // If otpAssistDetail or its inputElement map is null, both values are null, and Kotlin
        // templates then insert the text "null".
        val elemIdentityType = otpAssistDetail?.inputElement?.get("identityType")
        val elemIdentity = otpAssistDetail?.inputElement?.get("identity")

        // The identityType value picks the DOM lookup; any other value, null included, falls back
        // to the first element with that name. Example: identityType "id", identity "otp" and an
        // otp of " 1234 " give a script that sets document.getElementById("otp").value = "1234".
        when (elemIdentityType) {
            "id" -> {
                // Only the OTP is trimmed; the identity is inserted unchanged between double
                // quotes.
                return """
                if(document.getElementById("$elemIdentity") != "undefined" 
                    && document.getElementById("$elemIdentity") != null){
                    document.getElementById("$elemIdentity").value = "${otp.trim()}";
                }
            """.trimIndent()
            }

            "name" -> {
                return """
                if(document.getElementsByName("$elemIdentity") != "undefined" 
                    && document.getElementsByName("$elemIdentity") != null
                    && document.getElementsByName("$elemIdentity")[0]){
                    document.getElementsByName("$elemIdentity")[0].value = "${otp.trim()}";
                }
            """.trimIndent()
            }

            "querySelector" -> {
                return """
                if(document.querySelector("$elemIdentity") != "undefined" 
                    && document.querySelector("$elemIdentity") != null
                    && document.querySelector("$elemIdentity")){
                    document.querySelector("$elemIdentity").value = "${otp.trim()}";
                }
            """.trimIndent()
            }

            else -> {
                return """
                if(document.getElementsByName("$elemIdentity") != "undefined" 
                    && document.getElementsByName("$elemIdentity") != null
                    && document.getElementsByName("$elemIdentity")[0]){
                    document.getElementsByName("$elemIdentity")[0].value = "${otp.trim()}";
                }
            """.trimIndent()
            }
        }
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200, the code onConsentIntent launches with, and RESULT_OK are
        // handled; a declined consent reaches only super.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            data?.let { intent ->
                val otpMsg =
                    intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                val msg = "Redirect OTP Receiveed -> ${otpMsg}"
                //Here otpMsg is the actual message and not the OTP
                if (otpMsg != null) {
                    // The extra holds the whole SMS body, so extractOtp picks out the code. The
                    // page is filled only when extractOtp returns non-null and the OTP flow is
                    // active.
                    val otp = otpManager.extractOtp(otpMsg)
                    if (isOtpFlow && otpAssistDetail != null && otp != null) {
                        fillOtpAndSubmit(otp)
                    }
                }
            }
        }
    }

    @Override
    override fun onBackPressed() {
        // Back also reports RESULT_OK with an empty Intent, so the caller sees the same result as
        // a reached return URL. It is set before super, which finishes the activity.
        setResult(Activity.RESULT_OK, Intent())
        super.onBackPressed()
        finish()
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must provide redirect_web_view and redirect_web_view_progress_ll.
        setContentView(R.layout.bd_activity_redirect)

        redirectWebView = findViewById(R.id.redirect_web_view)
        progressLayout = findViewById(R.id.redirect_web_view_progress_ll)

        // isOtpFlow defaults to false, and otpAssistDetail stays null unless the JSON extra is
        // present.
        isOtpFlow = getIntent().getBooleanExtra("isOtpFlow", false)
        val otpAssistDetailStr = getIntent().getStringExtra("otpAssistDetail")
        if (otpAssistDetailStr != null) {
            otpAssistDetail = JsonUtil.getObject(otpAssistDetailStr, OtpAssistDetail::class.java)
        }

        val tag = getTag()
        val msg =
            "isOtpFlow:: ${isOtpFlow}\notpAssistDetail:: ${otpAssistDetail}"

        if (isOtpFlow && otpAssistDetail != null) {
            //This is an OTP flow
            val smsRetriever = SmsRetriever.getClient(this@RedirectActivity)
            // A null sender lets the consent prompt match an SMS from any number.
            smsRetriever.startSmsUserConsent(null)

            otpManager.setSmsListener(object : SmsRetrieverListener {
                override fun onConsentIntent(intent: Intent) {
                    var context: Context? = this@RedirectActivity
                    // Walks the ContextWrapper chain until it finds an Activity; here the start is
                    // already an Activity, so the loop does not run.
                    while (context !is Activity && context is ContextWrapper) {
                        context = (context as ContextWrapper).baseContext
                    }

                    val activity: Activity?
                    activity = context as Activity?
                    if(activity != null) {
                        // Request code 200 matches the check in onActivityResult, which receives
                        // the consented SMS.
                        activity.startActivityForResult(intent, 200)
                    }
                }

                override fun onTimeout() {

                }

            })
        }

        // Lowercased, so "POST" and "post" both match; a null or other method loads nothing.
        val method = getIntent().getStringExtra("method")?.lowercase(Locale.getDefault())
        val url = getIntent().getStringExtra("url")
        val params = getIntent().getStringExtra("params")
        val childWindow = getIntent().getBooleanExtra("childWindow", false)
        val returnUrl = getIntent().getStringExtra("returnUrl")

        // A null returnUrl becomes empty. With childWindow true, every non-null URL then starts
        // with it, so the first page start ends the flow.
        val webClient = RedirectWebViewClient(returnUrl ?: "", childWindow,
            object : RedirectListener {

                override fun showProgress() {
                    progressLayout?.setVisibility(View.VISIBLE)
                }

                override fun hideProgress() {
                    progressLayout?.setVisibility(View.GONE)
                }

                // Gives the same empty RESULT_OK as back navigation and the SSL dialog.
                override fun onReturnUrl() {
                    val intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })
        redirectWebView.setWebViewClient(webClient)
        val settings = redirectWebView.getSettings()
        // JavaScript must be on for the javascript: URL built in fillOtpAndSubmit to run.
        settings.setJavaScriptEnabled(true)
        settings.setLoadWithOverviewMode(true)
        settings.setUseWideViewPort(true)
        settings.setDefaultTextEncodingName("utf-8")
        //enable zoom controls without showing the on-screen buttons
        settings.setBuiltInZoomControls(true)
        settings.setDisplayZoomControls(false)
        //enable local storage
        settings.setDomStorageEnabled(true)

        if (url != null) {
            if (method == "post") {
                // A null params value posts an empty body; otherwise the string is sent as raw
                // UTF-8 bytes, which postUrl treats as a form-encoded body.
                val dataBytes = params?.toByteArray(Charsets.UTF_8) ?: "".toByteArray(Charsets.UTF_8)
                redirectWebView.postUrl(url, dataBytes)
            }
            // A separate if rather than else-if; the two values exclude each other, so at most one
            // load runs.
            if (method == "get") {
                redirectWebView.loadUrl(url)
            }
        } else {
            Log.e(TAG, "Url is NULL:: ${url}")
        }
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()

        // Removal happens only when the Intent set the OTP flow.
        if(isOtpFlow) {
            otpManager.otpListeners.remove(this)
        }
    }

    /**
     * To handle below events
     *      - To show ProgressBar while loading
     *      - To load overridden URLs inside the WebView
     *      - To end the checkout flow when the return URL is reached
     *      - To handle SSL Error
     */
    class RedirectWebViewClient(
        val returnUrl: String,
        val childWindow: Boolean,
        val redirectListener: RedirectListener
    ) : WebViewClient() {

        /**
         * Shows progress at each page start. Example with childWindow true: returnUrl "R" and a
         * started URL "R?status=1" match by prefix and finish the activity. With childWindow
         * false, no URL is checked here.
         */
        @Override
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            val tag = getTag()
            val msg = "onPageStarted() invoked\nurl:: $url"
            redirectListener.showProgress()

            if (childWindow) {
                if (url != null && url.startsWith(returnUrl)) {
                    redirectListener.onReturnUrl()
                }
            }
        }

        /**
         * Hides progress once a page finishes, pairing with showProgress in onPageStarted.
         */
        @Override
        override fun onPageFinished(view: WebView, url: String?) {
            val tag = getTag()
            val msg = "onPageFinished() invoked\nurl:: $url"
            redirectListener.hideProgress()
        }

        /**
         * Below URL loading is for API < 24
         */
        @Override
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            // Loads every link in this same WebView and returns true, so navigation does not leave
            // the activity.
            val tag = RedirectActivity.TAG
            webView.loadUrl(url)
            return true
        }

        /**
         * Below URL loading is for API >= 24
         */
        @Override
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Same as the older override. A null request makes request?.url.toString() produce the
            // text "null", which is then loaded.
            val tag = TAG
            view?.loadUrl(request?.url.toString())
            return true
        }

        @Override
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            val tag = getTag()
            val msg = "onReceivedError error:: ${error}"
            // Load errors are only logged; the WebView stays on screen and the activity keeps
            // running.
            Log.e(tag, msg)
        }

        @Override
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {

            if(view != null) {
                Log.e("CHECK", "onReceivedSslError:: ${view.url}")
            }

            // Cancelling stops the load; the dialog below only tells the user why.
            handler.cancel()

            val builder: AlertDialog.Builder = AlertDialog.Builder(view?.context)
            val errorCode = error.getPrimaryError()
            var message = "Certificate error."
            // Maps the primary error code to a message; a code not listed keeps the default
            // "Certificate error.".
            when (errorCode) {
                SslError.SSL_NOTYETVALID -> message =
                    "The certificate is not yet valid."
                SslError.SSL_EXPIRED -> message =
                    "The certificate has expired."
                SslError.SSL_IDMISMATCH -> message =
                    "The certificate Hostname mismatch."
                SslError.SSL_UNTRUSTED -> message =
                    "The certificate authority is not trusted."
                SslError.SSL_DATE_INVALID -> message =
                    "The date of the certificate is invalid."
                SslError.SSL_INVALID -> message =
                    "A generic error occurred."
            }
            builder.setTitle("SSL Certificate Error")
            builder.setMessage(message)
            // Not cancelable, so OK is the only way out, and OK ends the flow through onReturnUrl
            // with RESULT_OK.
            builder.setCancelable(false)
            builder.setPositiveButton("OK", DialogInterface.OnClickListener { dialog, which ->
                redirectListener.onReturnUrl()
            })
            val dialog = builder.create()
            dialog.show()
        }
    }

    @Override
    override fun onOtpReceived(msgDetails: Map<String, String>) {
        val otp = msgDetails["otp"]
        val originatingAddress = msgDetails["originatingAddress"]
        val msg = "onOtpReceived() -> otp::${otp}\noriginatingAddress::${originatingAddress}"

        if (isOtpFlow && otpAssistDetail != null && msgDetails["otp"] != null) {
            val receivedOtp = msgDetails["otp"]!!
            val sender = msgDetails["originatingAddress"]
        }
    }

    /**
     * Puts the input script before the submit script in one immediately invoked function, so the
     * field is filled before the click. That function's return value is then assigned to
     * window.onload. Needs onCreate to have run and JavaScript enabled, and acts on whatever page
     * is loaded at that moment.
     */
    fun fillOtpAndSubmit(otp: String) {
        val msg =
            "getInputElementPopulatingScript:: ${getInputElementScript(otp)} \ngetAutoSubmitBtnScript:: ${getAutoSubmitBtnScript()}"

        redirectWebView.loadUrl(
            """javascript:window.onload= (function(){ 
              ${getInputElementScript(otp)}
              ${getAutoSubmitBtnScript()}
              })();""".trimIndent()
        );
    }

    /**
     * Same lookup rules as getInputElementScript, but it reads submitBtnElement and clicks the
     * element it finds instead of setting its value.
     */
    fun getAutoSubmitBtnScript(): String {
        val identityType = otpAssistDetail?.submitBtnElement?.get("identityType")
        val identity = otpAssistDetail?.submitBtnElement?.get("identity")

        when (identityType) {
            "id" -> {
                return """
                if(document.getElementById("$identity") != "undefined" 
                    && document.getElementById("$identity") != null){
                    document.getElementById("$identity").click();
                }
            """.trimIndent()
            }

            "name" -> {
                return """
               if(document.getElementsByName("$identity") != "undefined" 
                    && document.getElementsByName("$identity") != null
                    && document.getElementsByName("$identity")[0]){
                    document.getElementsByName("$identity")[0].click();
               }
            """.trimIndent()
            }

            "querySelector" -> {
                return """
                if(document.querySelector("$identity") != "undefined" 
                    && document.querySelector("$identity") != null
                    && document.querySelector("$identity")){
                    document.querySelector("$identity").click();
                }
            """.trimIndent()
            }

            else -> {
                return """
              if(document.getElementsByName("$identity") != "undefined" 
                    && document.getElementsByName("$identity") != null
                    && document.getElementsByName("$identity")[0]){
                    document.getElementsByName("$identity")[0].click();
              }
            """.trimIndent()
            }
        }
    }

    /**
     * Implemented by the activity in onCreate. onReturnUrl is called both when the return URL is
     * detected and from the SSL dialog's OK button.
     */
    interface RedirectListener {
        fun showProgress()
        fun hideProgress()
        fun onReturnUrl()
    }
}
