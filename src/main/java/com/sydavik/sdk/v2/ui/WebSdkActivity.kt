/*
 * Hosts the checkout in a WebView that loads a bundled HTML page, pushes the order's flow and
 * theme configuration into it, and watches navigations to detect the end of the flow. onCreate
 * installs the WebView clients, then creates the presenter, registers its modal-error and
 * final-response watches, and stores the fetched order details in the shared scope under
 * "orderResponse". That scope is the shared state here: onPageStarted reads the return URL from it
 * and writes the final status and modal-close flag, and showDialogue reads the order fields from
 * it. Page script calls back into showDialogue through a JavaScript interface, and onDestroy
 * releases the subscriptions.
 */
package com.sydavik.sdk.v2.ui

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.FlowConfig
import com.sydavik.sdk.v2.model.MandateConfig
import com.sydavik.sdk.v2.model.ModifyMandateConfig
import com.sydavik.sdk.v2.model.OrderInfo
import com.sydavik.sdk.v2.model.PaymentsConfig
import com.sydavik.sdk.v2.model.SdkError
import com.sydavik.sdk.v2.model.ThemeConfig
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.util.createPresenter
import ui.checkout.BaseCheckoutActivity

class WebSdkActivity : BaseCheckoutActivity() {
    private lateinit var presenter: SdkPresenter
    private lateinit var progressBar: ProgressBar
    /**
     * Collects the subscriptions made by the two watch calls in onCreate, so onDestroy can cancel
     * them all with one call.
     */
    private val subscriptions = SubscriptionMultiplexer()
    /**
     * Set from the page's own isSdkLaunched value after config injection; once true,
     * injectSdkConfig does nothing on later page loads.
     */
    private var sdkLaunched = false;
    override fun onCreate(savedInstanceState: Bundle?) {
        // Everything, including presenter creation, runs inside this try so any exception is
        // reported through onError with code "1"; super.onCreate runs in the finally block, after
        // this setup.
        try {
            setContentView(R.layout.bd_activity_websdk)
            val webview = findViewById<WebView>(R.id.sdk_web_view)
            progressBar = findViewById(R.id.linearProgressBar)
            // The page loads from app assets, and its URL matches the prefix onPageFinished checks
            // before injecting configuration.
            webview.loadUrl("file:///android_asset/indexProd.html")
            webview.settings.javaScriptEnabled = true
            // Exposes this activity's @JavascriptInterface methods, here showDialogue, to page
            // script as the global Dialogue object.
            webview.addJavascriptInterface(this, "Dialogue")
            webview.webChromeClient = object : WebChromeClient() {
                // Returning true marks console messages as handled, so the WebView does not log
                // them itself.
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    consoleMessage.message()
                    return true
                }
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    progressBar.progress = newProgress
                    // The progress bar is swapped for the WebView only when loading reaches 100,
                    // so the page stays hidden while it is partly loaded.
                    if (newProgress == 100) {
                        progressBar.visibility = View.GONE
                        webview.visibility = View.VISIBLE
                    }
                }
            }
            webview.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, weburl: String) {
                    if (weburl.startsWith("file:///android_asset/index")) {
                        injectSdkConfig(view)
                    }
                    // After every finished page, history, cache (disk files too, because of true)
                    // and all cookies are cleared; flush persists the cookie removal.
                    view.clearHistory()
                    view.clearCache(true)
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.removeAllCookies(null)
                    cookieManager.flush()
                }
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // The return URL taken from the order response; any navigation whose URL
                    // starts with it ends the activity with RESULT_OK and marks the flow closed.
                    val responseUrl: String? =
                        presenter.sdkContext.scope.get("orderResponse.ru", DataTypes.STRING)
                    if (url != null && responseUrl != null && url.startsWith(responseUrl)) {
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                        // finish only schedules the activity's end, so these scope writes still
                        // run after it.
                        presenter.sdkContext.scope.set(
                            "final_response.status",
                            DataTypes.STRING,
                            "222"
                        )
                        presenter.sdkContext.scope.set(
                            "bd-modal.shouldModalClose",
                            DataTypes.BOOLEAN,
                            true
                        )
                    }
                    if (url != null && url.startsWith("billdesksdk://web-flow")) {
                        val openedIntent = Intent()
                        setResult(RESULT_OK, openedIntent)
                        // Pick the "status" query parameter; empty when it is absent
                        val params = url.substringAfter("?", "")
                        val values = params.split("&")
                        var key = ""
                        var value = ""
                        for (p in values) {
                            val parts = p.split("=")
                            key = parts[0]
                            // A pair without "=", such as "status", gives an empty value.
                            value = parts.getOrElse(1) { "" }
                            if (key == "status") break
                        }
                        // Needed because without a match the loop leaves the last pair's value
                        // behind; "?a=1" would otherwise report "1".
                        if (key != "status") value = ""
                        presenter.sdkContext.scope.set(
                            "final_response.status",
                            DataTypes.STRING,
                            value
                        )
                        presenter.sdkContext.scope.set(
                            "bd-modal.shouldModalClose",
                            DataTypes.BOOLEAN,
                            true
                        )
                    }
                }
                // Returning true tells the WebView the URL was handled and must not be loaded;
                // false lets it load the URL normally.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    var result = false
                    // Intent and UPI links are handed to an installed app, or to the fallback URL
                    if (url.startsWith("intent://") ||
                        url.startsWith("upi://pay") ||
                        url.startsWith("upi://mandate")
                    ) {
                        val context = view.context
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            if (intent != null) {
                                // With component and selector cleared, the intent resolves only
                                // through its action, data and categories, never to a class named
                                // in the URI.
                                intent.component = null
                                intent.selector = null
                                // Strips the URI permission grant flags, so the launched app
                                // receives no URI access through this intent.
                                intent.flags = intent.flags and (
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                                    ).inv()
                                view.stopLoading()
                                val packageManager = context.packageManager
                                // MATCH_DEFAULT_ONLY limits matches to activities that accept
                                // implicit intents with the default category.
                                if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                    context.startActivity(intent)
                                } else {
                                    // With no matching app and no browser_fallback_url extra,
                                    // nothing is loaded, yet result is still true, so the WebView
                                    // stays on the current page.
                                    val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                    fallbackUrl?.let { view.loadUrl(it) }
                                }
                                result = true
                            }
                        } catch (e: URISyntaxException) {
                            // Unparseable intent URI: let the WebView load it itself
                        }
                    }
                    return result
                }
                // Called on every finished index page; the native sdkLaunched flag and the page's
                // isSdkLaunched guard together keep loadpage to one successful call.
                fun injectSdkConfig(webView: WebView) {
                    if (!isSdkLaunched()) {
                        val themeConfig = OrderInfo.config.themeConfig?.let { buildThemeConfig(it) }
                        // The cast follows flowType. SdkFlowManager refuses a flowConfig of another
                        // class before this screen starts.
                        val flowConfig: FlowConfig =
                            when (OrderInfo.config.flowType) {
                                "emandate" -> OrderInfo.config.flowConfig as MandateConfig
                                "modify_mandate" -> OrderInfo.config.flowConfig as ModifyMandateConfig
                                else -> OrderInfo.config.flowConfig as PaymentsConfig
                            }
                        // Set on the config object before it is serialized below, so the page
                        // always receives childWindow as false.
                        flowConfig.childWindow = false
                        val logo = OrderInfo.config.merchantLogo
                        val mapper = ObjectMapper()
                        // The script calls loadpage only if window.loadSydaVikSdk is already a
                        // function, then sets the page's isSdkLaunched. A "Pay + Mandate" flow is
                        // passed to the page as "payments". The configs go in as JSON string
                        // literals, so quotes in their values keep the script intact.
                        webView.evaluateJavascript(
                            """
                         
                            if(typeof window.loadSydaVikSdk == 'function' && !isSdkLaunched){
                            
                             loadpage("${if (OrderInfo.config.flowType.contains("Pay + Mandate")) "payments" else OrderInfo.config.flowType}", ${mapper.writeValueAsString(mapper.writeValueAsString(
                                flowConfig,
                            ))}, "$logo",${mapper.writeValueAsString(mapper.writeValueAsString(
                                themeConfig,
                            ))})
                             isSdkLaunched = true
                            }
                           
                    """.trimIndent(),
                            null
                        )
                        // WebView runs evaluated scripts in order, so this read sees the flag the
                        // previous script set; the result arrives as a JSON string, so only "true"
                        // (any case) parses to true, and null or "false" gives false.
                        webView.evaluateJavascript("isSdkLaunched") { launched: String? ->
                            sdkLaunched = launched.toBoolean()
                            // The footer script retries appendVersion every 2000 ms and stops the
                            // timer once appendVersion has set isVersionAppended.
                            if (sdkLaunched) {
                                // Makes the footer open the version dialog on every seventh tap
                                webView.evaluateJavascript(
                                    """
                        
                        const appendVersion = () => {
                          const footer = document.querySelector("body > bd-modal").shadowRoot.querySelector("#myModal > div > bd-sdk > div > bd-footer > div");
                          if (!footer) return; // Handle case where footer element doesn't exist
                          
                          const currentStyle = window.getComputedStyle(footer);
                          footer.style.height = "60px";
                          
                          footer.addEventListener("transitionend", function() {
                            footer.style.height = currentStyle.height;
                          });
                          
                          footer.addEventListener("click", ()=>{ 
                            tapCount++ 
                            if(tapCount%7 == 0)
                                Dialogue.showDialogue(true) 
                          })  
                          
                          isVersionAppended = true;
                        };
                        
                        let intervalId = null;
                        
                        function checkAndAppendVersion() {
                          if (!isVersionAppended) {
                            intervalId = setInterval(() => {
                              try {
                                appendVersion();
                              } catch (error) {
                                console.log(error);
                              }
                                if(isVersionAppended) clearInterval(intervalId)
                            }, 2000);
                          } else {
                            clearInterval(intervalId);
                          }
                        }
                        
                        if(!isVersionAppended)
                            checkAndAppendVersion();
                        
                    """.trimIndent(),
                                    null
                                )
                            }
                        }
                    }
                }
                // Reads five colour attributes from the given theme resource; attributeNames must
                // list them in the same order as the requested array, because hasValue and
                // getColor look them up by index.
                fun buildThemeConfig(themeResId: Int): ThemeConfig {
                    val styledAttributes =
                        obtainStyledAttributes(
                            themeResId,
                            intArrayOf(
                                R.attr.colorPrimary,
                                R.attr.colorPrimaryDark,
                                R.attr.colorAccent,
                                R.attr.colorOnPrimary,
                                R.attr.colorOnPrimarySurface,
                            ),
                        )
                    val attributeNames = arrayListOf(
                        "colorPrimary",
                        "colorPrimaryDark",
                        "colorAccent",
                        "colorOnPrimary",
                        "colorOnPrimarySurface"
                    )
                    val colorMap = mutableMapOf<String, String>()
                    attributeNames.forEachIndexed { index, key ->
                        // A colour the theme leaves undefined gets its fallback below.
                        if (!styledAttributes.hasValue(index)) return@forEachIndexed
                        // The default 0 is only a placeholder, since hasValue has already
                        // confirmed the attribute is defined.
                        val color = styledAttributes.getColor(index, 0)
                        // Drops the alpha byte of the ARGB value, so 0xFF3F51B5 gives "#3F51B5"
                        val hexValue = String.format("%06X", color and 0xFFFFFF)
                        colorMap[key] = "#$hexValue"
                    }
                    colorMap.toString()
                    // Releases the TypedArray; it must come after the last getColor call.
                    styledAttributes.recycle()
                    // Each colour the theme does not define falls back to a fixed default, and the
                    // payment category colour is fixed in every case.
                    return ThemeConfig(
                        sdkPrimaryColor = colorMap["colorPrimary"]        ?: "#FF5722",
                        sdkSecondaryColor = colorMap["colorPrimaryDark"]    ?: "#C8451B",
                        sdkAccentColor = colorMap["colorAccent"]  ?: "#187BBF",
                        sdkBackgroundColor = colorMap["colorOnPrimary"]       ?: "#fff",
                        sdkBannerColor = colorMap["colorOnPrimarySurface"] ?: "#fff",
                        sdkPaymentCategoryColor = "#af55cd",
                    )
                }
            }
            // Created after the clients are installed; those clients read presenter.sdkContext
            // only when their callbacks fire.
            presenter = createPresenter(this)
            presenter.sdkContext.watchModalError(subscriptions)
            presenter.sdkContext.watchFinalResponse(subscriptions,presenter)
            // The order details arrive asynchronously and are stored only when non-null, so page
            // callbacks or showDialogue that run earlier find no "orderResponse" in the scope.
            presenter.getOrderDetails()
                .thenAccept { orderResponse: JsonNode? ->
                    if (orderResponse != null) {
                        presenter.sdkContext.scope.set(
                            "orderResponse",
                            DataTypes.JSONNODE,
                            orderResponse,
                        )
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("WebSdkActivity", "An unexpected error occurred:: $Unit")
            onError(
                SdkError(
                    "An unexpected error occurred. Please try again later.",
                    "1",
                ),
            )
        } finally {
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Cancels every watch registered in onCreate, so none of them fires after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscriptions.unsubscribe()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Called from page script through the "Dialogue" interface name. Such calls arrive on a
     * WebView thread, so the dialog is built and shown on the main thread.
     */
    @JavascriptInterface
    fun showDialogue(isActive:Boolean) = runOnUiThread {
        // Runs on the main thread via runOnUiThread; isActive does not affect what the dialog
        // shows.
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.bd_sdk_version_dialog,null)
        val buildNumberValue = dialogLayout.findViewById<TextView>(R.id.build_number_value)
        val merchantIdValue = dialogLayout.findViewById<TextView>(R.id.merchant_id_value)
        val orderIdValue = dialogLayout.findViewById<TextView>(R.id.order_id_value)
        val bdOrderIdValue = dialogLayout.findViewById<TextView>(R.id.bd_order_id_value)
        val orderDateValue = dialogLayout.findViewById<TextView>(R.id.order_date_value)
        val deviceVersionValue = dialogLayout.findViewById<TextView>(R.id.device_version_value)
        val deviceManufacturerValue = dialogLayout.findViewById<TextView>(R.id.device_manufacturer_value)
        val deviceModelValue = dialogLayout.findViewById<TextView>(R.id.device_model_value)
        val sdkReleaseVersionValue = dialogLayout.findViewById<TextView>(R.id.sdk_release_version_value)
        val mandateTokenValue = dialogLayout.findViewById<TextView>(R.id.mandate_token_value)
        val flowTypeValue = dialogLayout.findViewById<TextView>(R.id.flow_type_value)
        val flowType = OrderInfo.config.flowType
        // "emandate" hides the three order rows, "payments" hides the mandate token row, and any
        // other flow type shows every row.
        if(flowType == "emandate"){
            dialogLayout.findViewById<View>(R.id.order_id_row).visibility = View.GONE
            dialogLayout.findViewById<View>(R.id.bd_order_id_row).visibility = View.GONE
            dialogLayout.findViewById<View>(R.id.order_date_row).visibility = View.GONE
        }
        if(flowType == "payments"){
            dialogLayout.findViewById<View>(R.id.mandate_token_row).visibility = View.GONE
        }
        // Null until the order details have been stored, in which case the merchant, order and
        // date fields show empty text.
        val orderResponse:JsonNode? = presenter.sdkContext.scope.get("orderResponse",DataTypes.JSONNODE)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        val dateFormatter =  SimpleDateFormat("yyyyMMdd",Locale.US)
        // The build number is a fixed timestamp formatted as yyyyMMdd in the device's default time
        // zone, so it does not change between runs.
        val buildDate = dateFormatter.format(Date(1703075083363L))
        flowTypeValue.text = flowType
        buildNumberValue.text = buildDate
        // The version string is placed into the sdk_fallback_version_placeholder resource as its
        // format argument.
        sdkReleaseVersionValue.text = resources.getString(R.string.sdk_fallback_version_placeholder, "1.0.2")
        deviceVersionValue.text = Build.VERSION.RELEASE
        deviceManufacturerValue.text = Build.BRAND
        deviceModelValue.text = Build.MODEL
        merchantIdValue.text = orderResponse?.get("mercid")?.asText()
        orderIdValue.text = orderResponse?.get("orderid")?.asText()
        bdOrderIdValue.text = orderResponse?.get("bdorderid")?.asText()
        orderDateValue.text =  orderResponse?.get("order_date")?.asText()
        // For "Pay + Mandate" the token comes from the flow config rather than the order response;
        // the cast needs that flow to carry a PaymentsConfig.
        if(flowType == "Pay + Mandate"){
            mandateTokenValue.text = (OrderInfo.config.flowConfig as PaymentsConfig).mandateTokenId
        }else{
            mandateTokenValue.text = orderResponse?.get("mandate_tokenid")?.asText()
        }
        dialog.show()
        "$isActive".toString()
    }
    /**
     * Read by injectSdkConfig; it becomes true only after the page reports that it has launched.
     */
    fun isSdkLaunched(): Boolean = this.sdkLaunched
}
