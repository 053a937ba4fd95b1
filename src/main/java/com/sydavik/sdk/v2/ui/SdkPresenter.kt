/*
 * Prepares the data scope for a checkout flow and loads three remote inputs before it shows the
 * first screen: order details, merchant preferences and the screen template. The constructor seeds
 * scope variables from the static order configuration and registers the presenter as navigation,
 * network and OTP listener. fetchDataAndInitializeSdk registers the broadcast receiver and wraps
 * each service callback in a CompletableFuture. The preferences stage waits for the order-details
 * stage, then prunes and annotates the preference JSON by flow type and stores it as
 * "merchant_prefs". When all stages finish, the template screen matching the navigator's current
 * screen is pushed to the view, and onNavigate repeats that lookup for later navigation.
 */
package com.sydavik.sdk.v2.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import app.api.FlowRepository
import app.config.ConfigLoader
import app.token.IdGenerator
import cache.SdkCache
import com.sydavik.sdk.v2.callback.ServiceCallBack
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.navigator.Navigator
import com.sydavik.sdk.v2.core.navigator.NavigatorMeta
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.model.MandateConfig
import com.sydavik.sdk.v2.model.OrderInfo
import com.sydavik.sdk.v2.model.PaymentsConfig
import com.sydavik.sdk.v2.model.ScreenConfig
import com.sydavik.sdk.v2.model.SdkError
import com.sydavik.sdk.v2.model.SdkException
import com.sydavik.sdk.v2.model.Template
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import listeners.NetworkChangeListener
import listeners.OtpListener
import listeners.SmsRetrieverListener
import receiver.SmsReceiver
import ui.checkout.NavigatorCallback
import java.util.Locale
import java9.util.concurrent.CompletableFuture

/**
 * screenView is nullable and finalize sets it to null. After that, view calls through safe calls
 * do nothing, except in handleError, which throws an Error when no view is left.
 */
class SdkPresenter(
    private var screenView: NavigatorCallback?,
    private val context: Context,
    val sdkContext: SdkContext,
    private val sdkService: FlowRepository,
    private val cacheManager: SdkCache) :
    NetworkChangeListener, OtpListener, Navigator.NavigationListener {

    /**
     * Holds the latest NavigatorMeta as a JSON tree under "navigationMeta". init creates it before
     * any navigation can happen, and every onNavigate overwrites it.
     */
    private val navScopeVar: ScopeVariable<JsonNode>

    /**
     * Template screens keyed by screen id, filled when the template stage completes. Until then
     * every lookup returns null, so any navigation that arrives earlier shows nothing.
     */
    private val screens: MutableMap<String, ScreenConfig> = mutableMapOf()
    /**
     * Registered with intentFilter in fetchDataAndInitializeSdk and removed by unregisterReceiver.
     * This class handles the receiver's network and SMS callbacks.
     */
    val sdkBroadcastReceiver: SmsReceiver
    private val intentFilter: IntentFilter
    /**
     * Last connectivity state reported through onNetworkChange. It starts as true.
     */
    private var isNetAvailable = true

    companion object {
        val TAG = SdkPresenter::class.simpleName
        /**
         * Read once when the companion is first used. It is sent with the template request and
         * stored in the scope as "major_version".
         */
        private val MAJOR_VERSION: String =
            ConfigLoader.properties.getProperty("MAJOR_VERSION")

        private val PLATFORM = "ANDROID"
    }

    init {
        // The variable is created here so that onNavigate only has to overwrite it. The initial
        // meta records "init" together with the navigator's screen at construction time.
        navScopeVar = sdkContext.scope.variable(
            "navigationMeta",
            DataTypes.JSONNODE
        )
        navScopeVar.set(
            JsonUtil.valueToTree(
                NavigatorMeta(
                    "init",
                    sdkContext.navigator.currentScreen,
                    true
                )
            )
        )

        sdkBroadcastReceiver = SmsReceiver.getInstance()
        sdkBroadcastReceiver.registerNetworkListener(this)
        // The consent intent has to be launched from an Activity, so the presenter's context is
        // unwrapped first.
        sdkBroadcastReceiver.setSmsListener(object : SmsRetrieverListener {
            override fun onConsentIntent(intent: Intent) {
                // Unwrap the context until the hosting activity is reached
                var activityContext = context
                // The loop stops at the first Activity or at a context that is not a wrapper. For
                // an application context it ends without an Activity, the safe cast gives null,
                // and nothing is launched.
                while (activityContext !is Activity && activityContext is ContextWrapper) {
                    activityContext = (activityContext as ContextWrapper).baseContext
                }
                val activity = activityContext as? Activity
                // Request code 200. The result goes to that activity's onActivityResult, not to
                // this class.
                activity?.startActivityForResult(intent, 200)
            }

            override fun onTimeout() {

            }

        })

        // Built here but used only when fetchDataAndInitializeSdk registers the receiver, so
        // broadcasts arrive only after that call.
        intentFilter  = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        }

        this.isNetAvailable = true
        // From here on, every navigation also runs onNavigate on this presenter.
        sdkContext.navigator.listeners.add(this)

        // A null retry attempt becomes 0 and a null child window becomes false. The whole "order"
        // tree is written before the dotted keys under it.
        with(sdkContext.scope) {
            set("order", DataTypes.JSONNODE, JsonUtil.valueToTree(OrderInfo.config.flowConfig))
            set("major_version", DataTypes.STRING, MAJOR_VERSION)
            set("platform", DataTypes.STRING, PLATFORM)
            set(
                "config.baseUrl",
                DataTypes.STRING,
                ConfigLoader.getBaseUrl()
            )
            set("config.pgTxnUrl", DataTypes.STRING, ConfigLoader.getPgTxnUrl())
            set("config.pgUrl", DataTypes.STRING, ConfigLoader.getPgUrl())
            set("util.randomString", DataTypes.STRING, IdGenerator.generateId())
            set("util.currentTimeStamp", DataTypes.STRING, IdGenerator.currentTimestamp())
            set("order.retry_attempt", DataTypes.INT, OrderInfo.config.flowConfig.retryAttempt ?: 0)
            set(
                "order.child_window",
                DataTypes.BOOLEAN,
                OrderInfo.config.flowConfig.childWindow ?: false
            )
            // Only a PaymentsConfig adds these keys. For other config types, none of them are set,
            // isSavedCardListEmpty included.
            if (OrderInfo.config.flowConfig is PaymentsConfig) {
                set(
                    "order.show_convenience_fee_details",
                    DataTypes.BOOLEAN,
                    (OrderInfo.config.flowConfig as PaymentsConfig).showConvenienceFeeDetails
                        ?: false
                )
                set(
                    "merchant_prefs.personal_details",
                    DataTypes.STRING,
                    (OrderInfo.config.flowConfig as PaymentsConfig).askPersonalDetails ?: "N"
                )
                // allowed_bins is set only when showAllowedBins is exactly "Y" and the bins are
                // non-null. Otherwise the key stays absent.
                if ((OrderInfo.config.flowConfig as PaymentsConfig).showAllowedBins == "Y"
                    && (OrderInfo.config.flowConfig as PaymentsConfig).allowedBins != null)
                {
                    set(
                        "allowed_bins",
                        DataTypes.STRING,
                        (OrderInfo.config.flowConfig as PaymentsConfig).allowedBins!!
                    )
                }
                // With saved cards present, isSavedCardListEmpty is never written at all, not even
                // as false.
                if ((OrderInfo.config.flowConfig as PaymentsConfig).savedCards != null) {
                    set(
                        "order.savedCards",
                        DataTypes.JSONNODE,
                        (OrderInfo.config.flowConfig as PaymentsConfig).savedCards!!
                    )
                }else{
                    set("isSavedCardListEmpty", DataTypes.BOOLEAN, true)
                }
            }
            set("is_any_upi_app_install", DataTypes.BOOLEAN, isAnyUpiAppInstalledOrNot())
        }
    }

    /**
     * Asks the package manager whether any activity resolves a VIEW intent for a upi: URI. The
     * answer becomes the scope flag is_any_upi_app_install, and any exception during the query
     * counts as no app.
     */
    private fun isAnyUpiAppInstalledOrNot():Boolean{
        var isAnyUpiAppAvailable = false
         val dummyUpiUrl =
                "upi://pay?pa=abc@icici&pn=xyz&mc=NA&tr=dummyRefId&tn=Pay&am=300.00&mam=300.00&cu=INR"

        val sampleUpiIntent = Intent(Intent.ACTION_VIEW)
        sampleUpiIntent.data = Uri.parse(dummyUpiUrl)

        val packageManager = context.packageManager
        try {
            val list = packageManager.queryIntentActivities(
                sampleUpiIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            // True as soon as one matching activity exists.
            isAnyUpiAppAvailable = list.size > 0;
        } catch (e:Exception){
            isAnyUpiAppAvailable = false;
        }
        return isAnyUpiAppAvailable;
    }

    private fun registerBroadCastReceiver() {
        // The permission argument limits delivery to senders holding it. The null handler makes
        // onReceive run on the main thread.
        context.registerReceiver(
            sdkBroadcastReceiver,
            intentFilter,
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null
        )
    }

    /**
     * Returns right after starting the three requests. The view gets onCompleted before any data
     * arrives, and the first screen is shown later from the combined stage.
     */
    fun fetchDataAndInitializeSdk() {
        screenView?.onCompleted()
        registerBroadCastReceiver()

        val orderDetailsFuture = getOrderDetails()
        // A null response stores nothing, so "orderResponse" can be missing when the preferences
        // stage runs.
        val orderDetailsStage = orderDetailsFuture.thenAccept {
            if (it != null) {
                sdkContext.scope.set("orderResponse", DataTypes.JSONNODE, it)
            }
        }
        // Set synchronously, so flowType is in the scope before any response arrives.
        sdkContext.scope.set("flowType", DataTypes.STRING, OrderInfo.config.flowType)
        val preferencesFuture = getPreferences()
        // thenCombine discards the order stage's empty result and makes preference handling wait
        // for it. If order details fail, this stage also completes exceptionally, without running
        // its body.
        val preferencesStage = orderDetailsStage.thenCombine(preferencesFuture) { _, prefs -> prefs }.thenAccept { preferences ->
            if (preferences != null) {
                // Both of these flow types cast flowConfig to PaymentsConfig. A different config
                // type makes the cast throw inside the stage, and that failure ends in the type 1
                // error path below.
                if (OrderInfo.config.flowType == "payments" || OrderInfo.config.flowType == "Pay + Mandate") {
                    // A null or empty paymentOptions keeps every merchant category. Example:
                    // options [upi] with categories [cards, upi] leave only [upi].
                    if ((OrderInfo.config.flowConfig as PaymentsConfig).paymentOptions != null) {
                        if((OrderInfo.config.flowConfig as PaymentsConfig).paymentOptions!!.isNotEmpty()){
                            var payMethods = preferences.get("merc_preferences").get("payment_categories")
                            payMethods = getRestrictedMethods(
                                payMethods,
                                (OrderInfo.config.flowConfig as PaymentsConfig).paymentOptions!!
                            )
                            (preferences.get("merc_preferences") as ObjectNode).set<JsonNode>(
                                "payment_categories",
                                payMethods
                            )
                        }
                    }
                       // The quickpay pruning runs only when the order-details stage has already
                       // stored "orderResponse". This stage runs after the order-details stage.
                       var order = sdkContext.scope.get("orderResponse", DataTypes.JSONNODE)
                        if (order!=null){
                            var mercqpEnabled = preferences.get("quickpay")
                            if (mercqpEnabled!=null){
                                // quickpay is removed in three cases: both flags are "N"; mercqp
                                // is "Y" and bdqp is "N" but the order has no customer_refid; or
                                // neither earlier case applies and preferences lack "cards".
                                // Example: both flags "Y" with cards present keeps quickpay.
                                if ( preferences.get("quickpay").get("mercqp_enabled").textValue() == "N"
                                    && preferences.get("quickpay").get("bdqp_enabled").textValue() == "N" ) {
                                    var payMethods: JsonNode = preferences.get("merc_preferences").get("payment_categories")
                                    payMethods = removePaymentCategoryFromMercPrefs(payMethods, "quickpay")
                                    (preferences.get("merc_preferences") as ObjectNode).set<JsonNode>(
                                        "payment_categories",
                                        payMethods
                                    )
                                }else if ( order.get("customer_refid") == null
                                    && preferences.get("quickpay").get("mercqp_enabled").textValue() == "Y"
                                    && preferences.get("quickpay").get("bdqp_enabled").textValue() == "N" ) {
                                    var payMethods: JsonNode = preferences.get("merc_preferences").get("payment_categories")
                                    payMethods = removePaymentCategoryFromMercPrefs(payMethods, "quickpay")
                                    (preferences.get("merc_preferences") as ObjectNode).set<JsonNode>(
                                        "payment_categories",
                                        payMethods
                                    )
                                }else if ( preferences.get("cards") == null ) {
                                    var payMethods: JsonNode = preferences.get("merc_preferences").get("payment_categories")
                                    payMethods = removePaymentCategoryFromMercPrefs(payMethods, "quickpay")
                                    (preferences.get("merc_preferences") as ObjectNode).set<JsonNode>(
                                        "payment_categories",
                                        payMethods
                                    )
                                }
                        }
                          }
                          // popular_banks.show is false only for showPopularBanks "N" and true for
                          // null or any other value. It stays unset when netBanking or its
                          // popular_banks entry is missing.
                          if (preferences.get("netBanking") != null){
                            if (preferences.get("netBanking").get("popular_banks") != null){
                                if ((OrderInfo.config.flowConfig as PaymentsConfig).netBanking?.showPopularBanks != null){
                                    if ((OrderInfo.config.flowConfig as PaymentsConfig).netBanking?.showPopularBanks == "N"){
                                        sdkContext.scope.set("popular_banks.show",DataTypes.BOOLEAN,false)
                                    }else{
                                        sdkContext.scope.set("popular_banks.show",DataTypes.BOOLEAN,true)
                                    }
                                }else{
                                    sdkContext.scope.set("popular_banks.show",DataTypes.BOOLEAN,true)
                                }
                                // Filtering needs showPopularBanks to be exactly "Y" and a
                                // non-null bank list. The filtered array replaces the merchant's
                                // popular_banks, in the config's order.
                                if((OrderInfo.config.flowConfig as PaymentsConfig).netBanking?.showPopularBanks == "Y"
                                    && (OrderInfo.config.flowConfig as PaymentsConfig).netBanking?.popularBanks !=null){
                                    var nBanking = getMerchantPrefsPopularBanks(preferences,(OrderInfo.config.flowConfig as PaymentsConfig).netBanking?.popularBanks)
                                    (preferences.get("netBanking") as ObjectNode).set<JsonNode>(
                                        "popular_banks",
                                        nBanking)

                                }

                            }
                          }
                }
                // Same narrowing as the payments branch, but read from a MandateConfig.
                if (OrderInfo.config.flowType == "emandate") {
                    if ((OrderInfo.config.flowConfig as MandateConfig).paymentOptions != null) {
                        if((OrderInfo.config.flowConfig as MandateConfig).paymentOptions!!.isNotEmpty()){
                            var payMethods = preferences.get("merc_preferences").get("payment_categories")
                            payMethods = getRestrictedMethods(
                                payMethods,
                                (OrderInfo.config.flowConfig as MandateConfig).paymentOptions!!
                            )
                            (preferences.get("merc_preferences") as ObjectNode).set<JsonNode>(
                                "payment_categories",
                                payMethods
                            )
                        }
                    }
                }
                // Counts the categories after all pruning above. The key is not set for
                // modify_mandate.
                if (OrderInfo.config.flowType != "modify_mandate") {
                    val payMethods = preferences.get("merc_preferences").get("payment_categories")
                    sdkContext.scope.set(
                        "payment_category.length",
                        DataTypes.INT,
                        payMethods.size()
                    )
                }
                // Runs only for "payments", so "Pay + Mandate" QR entries keep their ids. Arrays
                // with fewer than two entries get only the ids they have room for.
                if (OrderInfo.config.flowType == "payments") {
                    if (preferences.get("qr") != null) {
                        // The first two QR entries get fixed bank ids
                        val pref_code = preferences.get("qr")
                        val popular_qr = pref_code.get("popular_qr")
                        val qr = pref_code.get("qr")
                        if(popular_qr != null && popular_qr.isArray()) {
                            if (popular_qr.size() >= 1) {
                                (popular_qr.get(0) as ObjectNode).put("bankid", "HD5")
                            }
                            if (popular_qr.size() >= 2) {
                                (popular_qr.get(1) as ObjectNode).put("bankid", "BQ1")
                            }
                        }

                        if(qr != null && qr.isArray()) {
                            if (qr.size() >= 1) {
                                (qr.get(0) as ObjectNode).put("bankid", "HD5")
                            }
                            if (qr.size() >= 2) {
                                (qr.get(1) as ObjectNode).put("bankid", "BQ1")
                            }
                        }
                    }
                }
                // The fully edited tree is stored first, then the two dotted keys under it.
                // personal_details repeats the value init already wrote from the same config
                // field.
                sdkContext.scope.set("merchant_prefs", DataTypes.JSONNODE, preferences)
                if (OrderInfo.config.flowConfig is PaymentsConfig){
                    sdkContext.scope.set(
                        "merchant_prefs.mandate_required",
                        DataTypes.STRING,
                        (OrderInfo.config.flowConfig as PaymentsConfig).isMandateRequired ?: "N"
                    )

                    sdkContext.scope.set(
                        "merchant_prefs.personal_details",
                        DataTypes.STRING,
                        (OrderInfo.config.flowConfig as PaymentsConfig).askPersonalDetails ?: "N"
                    )
                }
            }
        }

        val templateFuture = getTemplate()
        // Screens with the same id overwrite each other; the last one in the template wins.
        val templateStage = templateFuture.thenAccept {
            if (it != null) {
                Log.e("Template", it.toString())
                it.screens.forEach { value ->
                    screens[value.id] = value
                }
            }
        }
        // Navigation to the first screen waits for all three stages. If the navigator's current
        // screen id is not among the template screens, nothing is shown. CompletableFuture wraps a
        // stage failure, so the SdkException is read from the cause; any other failure is reported
        // as a type 1 error. Returning null completes the chain normally.
        CompletableFuture.allOf(
            orderDetailsStage,
            preferencesStage,
            templateStage
        ).thenAccept {
            // Looked up by the navigator's current screen at completion time, not at construction
            // time.
            screens[sdkContext.navigator.currentScreen]?.run {
                screenView?.navigateTo(this, null)
            }
        }.exceptionally {
            // allOf reports a stage failure wrapped, so the cause holds the SdkException raised by
            // a callback or a failing cast.
            val cause = it?.cause
            if (cause is SdkException) {
                handleError(cause)
            } else {
                handleError(
                    SdkException(
                        SdkError(
                            "Initialization failed",
                            (cause ?: it)?.toString() ?: "Unknown error",
                            1
                        )
                    )
                )
            }
            null
        }
    }

    /**
     * Returns a new array with every element of payMethods followed by method. A non-array input
     * gives an empty array, and method is dropped too.
     */
    private fun addPaymentCategoryMethods(payMethods: JsonNode, method: JsonNode): JsonNode {
        val finalPayMethods =
            ArrayNode(JsonUtil.objectMapper.nodeFactory)
        if (payMethods.isArray) {
            for (obj in payMethods) {
                finalPayMethods.add(obj)
            }
            finalPayMethods.add(method)
        }
        return finalPayMethods
    }

    /**
     * Builds a new array of entries whose "category" text differs from method, keeping their
     * order. A non-array input gives an empty array.
     */
    private fun removePaymentCategoryFromMercPrefs(payMethods: JsonNode, method: String): JsonNode {
        val finalPayMethods =
            ArrayNode(JsonUtil.objectMapper.nodeFactory)
        if (payMethods.isArray) {
            for (obj in payMethods) {
                if(obj.get("category").asText().equals(method) == false) {
                    finalPayMethods.add(obj)
                }
            }
        }
        return finalPayMethods
    }
    /**
     * The first parameter is the whole preferences tree, not the bank list. Labels match config
     * names after removing all whitespace and lowercasing, so "Abc  Bank" matches label "abcbank".
     * Output follows the config order, a repeated config name adds the bank twice, and a null list
     * gives an empty array.
     */
    private fun getMerchantPrefsPopularBanks(popularBanks: JsonNode, bankId: List<String>?): JsonNode {
        val popularBanksMerPref: JsonNode = popularBanks.get("netBanking").get("popular_banks");


        val finalArrayNodes =
            ArrayNode(JsonUtil.objectMapper.nodeFactory)
        if (popularBanksMerPref.isArray) {

            bankId?.forEach { bank ->
                var bankFilter = bank.replace("\\s".toRegex(), "");
                bankFilter = bankFilter.lowercase(Locale.ROOT)
                for (obj in popularBanksMerPref) {
                    var popularBankLabel = obj.get("label").asText();
                    popularBankLabel = popularBankLabel.replace("\\s".toRegex(), "");
                    popularBankLabel = popularBankLabel.lowercase(Locale.ROOT)

                    if (popularBankLabel == bankFilter) {
                        finalArrayNodes.add(obj)
                    }
                }
            }
        }
        return finalArrayNodes
    }
    /**
     * With one option, the result keeps the merchant order. If that option is missing, it reports
     * a type 1 error and returns an empty array. With several options, the result follows the
     * config order and unknown names are only logged. Example: [upi, cards] against [cards, upi,
     * nb] gives [upi, cards].
     */
    private fun getRestrictedMethods(payMethods: JsonNode, methods: List<String>): JsonNode {
        val finalPayMethods =
            ArrayNode(JsonUtil.objectMapper.nodeFactory)
        if (methods.size == 1) {
            var methodFound = false
            if (payMethods.isArray) {
                for (obj in payMethods) {

                    if (obj.get("category").asText() == methods[0]) {
                        finalPayMethods.add(obj)
                        methodFound = true
                    }
                }
                if (!methodFound) {
                    handleError(
                        SdkException(
                            SdkError(
                                "Payment Category not found",
                                "Configured payment category ${methods[0]} is either invalid or is not configured for the merchant",
                                1
                            )
                        )
                    )
                }
            }
        } else {
            val notFoundArray = arrayListOf<String>()
            for (method in methods) {
                var methodFound = false
                for (obj in payMethods) {
                    if (obj.get("category").asText() == method) {
                        methodFound = true
                        finalPayMethods.add(obj)
                    }
                }
                if (!methodFound) {
                    notFoundArray.add(method)
                }
            }
            if (notFoundArray.isNotEmpty()) {
                Log.e(TAG, "These configured payment categories are either invalid or is not configured for the merchant => $notFoundArray")
            }
        }
        return finalPayMethods
    }

    /**
     * The future completes only when PreferencesCallback receives the service result.
     */
    private fun getPreferences(): CompletableFuture<JsonNode> {
        val future = CompletableFuture<JsonNode>()
        sdkService.fetchMerchantPreferences(PreferencesCallback(future))
        return future
    }

    private fun getTemplate(): CompletableFuture<Template> {
        val future = CompletableFuture<Template>()
        // The template is requested for MAJOR_VERSION.
        sdkService.fetchTemplate(TemplateCallback(future), MAJOR_VERSION)
        return future
    }

    /**
     * Logs the message, description and stack trace, then hands type 1 errors to the view. It runs
     * on whatever thread reached it, including future completion threads.
     */
    private fun handleError(e: SdkException) {
        Log.e(TAG, "Error Message:: {${e.sdkError.msg}}")
        Log.e(TAG, "Error Description:: {${e.sdkError.description}}")
        e.printStackTrace()
        // Only errors of type 1 are passed on to the screen
        when (e.sdkError.type) {
            1 -> {
                screenView?.onError(e.sdkError) ?: throw Error("screenView is NULL")
            }
            else -> TODO("Handle other cases")
        }
    }

    /**
     * Public counterpart of getPreferences and getTemplate. Each call starts a new request with
     * its own future.
     */
    fun getOrderDetails(): CompletableFuture<JsonNode> {
        val future = CompletableFuture<JsonNode>()
        sdkService.fetchPaymentDetails(OrderDetailsCallback(future))
        return future
    }

    /**
     * The response carries the template as a JSON string under "sdk_template". It is parsed here,
     * so templateStage receives a Template.
     */
    class TemplateCallback(private val future: CompletableFuture<Template>) : ServiceCallBack<JsonNode, SdkException> {
        override fun onSuccess(response: JsonNode) {
            future.complete(
                JsonUtil.getObject(
                    response.get("sdk_template").asText(),
                    Template::class.java
                )
            )
        }

        override fun onFailure(error: SdkException) {
            future.completeExceptionally(
                error
            )
        }
    }

    /**
     * Passes the raw response through unchanged. A failure completes the future exceptionally,
     * which is what triggers the error path in fetchDataAndInitializeSdk.
     */
    class OrderDetailsCallback(private val future: CompletableFuture<JsonNode>) : ServiceCallBack<JsonNode, SdkException> {
        override fun onSuccess(response: JsonNode) {
            future.complete(response)
        }

        override fun onFailure(error: SdkException) {
            future.completeExceptionally(
                error
            )
        }
    }

    /**
     * Same pattern as OrderDetailsCallback. The preferences stage edits the JsonNode passed in
     * here in place.
     */
    class PreferencesCallback(private val future: CompletableFuture<JsonNode>) : ServiceCallBack<JsonNode, SdkException> {
        override fun onSuccess(response: JsonNode) {
            future.complete(response)
        }

        override fun onFailure(error: SdkException) {
            future.completeExceptionally(
                error
            )
        }
    }

    /**
     * The scope is updated before the screen is shown. An unknown screen id still updates the
     * scope but shows nothing.
     */
    override fun onNavigate(navigatorMeta: NavigatorMeta) {
        navScopeVar.set(JsonUtil.valueToTree(navigatorMeta))
        screens[navigatorMeta.currentScreen]?.run {
            screenView?.navigateTo(this, navigatorMeta)
        }

    }

    /**
     * Only records the state. Repeated reports of the same value change nothing.
     */
    override fun onNetworkChange(isConnected: Boolean) {
        if (isNetAvailable != isConnected) {
            isNetAvailable = isConnected
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException if the receiver was never registered, so
     * calling this before fetchDataAndInitializeSdk, or twice, fails before the view is cleared.
     */
    fun finalize() {
        unregisterReceiver()
        screenView = null
    }

    /**
     * The view receives the whole message map, not just the otp entry.
     */
    override fun onOtpReceived(msgDetails: Map<String, String>) {
        val otp: String? = msgDetails.get("otp")
        val from: String? = msgDetails.get("originatingAddress")

        screenView?.onParamsReceived(msgDetails)
    }

    /**
     * Needs an earlier registerBroadCastReceiver on the same context; otherwise Android throws
     * IllegalArgumentException.
     */
    fun unregisterReceiver() {
        context.unregisterReceiver(sdkBroadcastReceiver)
    }
}
