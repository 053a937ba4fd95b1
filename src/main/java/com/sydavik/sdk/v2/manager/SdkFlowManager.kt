/*
 * Starts an SDK flow from a host activity: it registers for variable-store changes, shows a
 * blocking loader and, after a 5000 ms delay, validates the SdkConfig, publishes it in
 * OrderInfo.config, picks a repository by flowType and asks it for a compatibility verdict.
 * getSdkCompatibility turns the repository callback into a CompletableFuture. Its success branch
 * opens the native SdkActivity or WebSdkActivity unless DetectionStore holds detections, and its
 * failure branch routes HTTP errors to SdkActivity or to the response handler. The shared service
 * field is set on each run and must be assigned before the compatibility call. onVariableChanged
 * shows SSL errors reported through the store.
 */
package com.sydavik.sdk.v2.manager

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.api.FlowRepository
import app.api.MandateRepository
import app.api.ModifyMandateRepository
import app.api.PaymentsRepository
import app.config.ConfigLoader
import app.network.ApiClient
import app.security.DetectionStore
import app.security.DetectionType
import app.security.SecurityApplication
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.callback.ServiceCallBack
import com.sydavik.sdk.v2.model.MandateConfig
import com.sydavik.sdk.v2.model.ModifyMandateConfig
import com.sydavik.sdk.v2.model.OrderInfo
import com.sydavik.sdk.v2.model.PaymentsConfig
import com.sydavik.sdk.v2.model.SdkConfig
import com.sydavik.sdk.v2.model.SdkException
import com.sydavik.sdk.v2.model.SdkState
import com.sydavik.sdk.v2.model.TxnInfo
import com.sydavik.sdk.v2.ui.SdkActivity
import com.sydavik.sdk.v2.ui.WebSdkActivity
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.tls.VariableListener
import java.util.concurrent.CompletableFuture

object SdkFlowManager: VariableListener {
    private const val TAG = "SdkFlowManager"
    /**
     * Request codes passed to startActivityForResult for the web (1002) and native (1001) screens;
     * the HTTP-error path launches SdkActivity with code 2 instead.
     */
    private const val REQUEST_CODE_WEB_SDK = 1002
    private const val REQUEST_CODE_SDK = 1001
    /**
     * Key read from the compatibility response; only a JSON boolean true selects the native flow.
     */
    private const val NATIVE_SDK_COMPATIBILITY = "compatibility"
    /**
     * Repository for the current run, reassigned from flowType by startSydavikFlow each time;
     * reading it before the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var service: FlowRepository

    /**
     * The compatibility check's callback; the adapters pass the HTTP status on as SdkError.code.
     */
    interface CompatibilityCallback : ServiceCallBack<JsonNode, SdkException>

    /**
     * Wraps the callback-based fetch in a future that completes once, either with the JsonNode on
     * success or exceptionally with the SdkException on failure. Stages chained on it receive that
     * failure wrapped in a CompletionException, which is why the caller unwraps e.cause. Requires
     * service to be set.
     */
    private fun getSdkCompatibility(sdkVersion: String,
                                    platform: String,
                                    deviceId: String): CompletableFuture<JsonNode> {
        val future: CompletableFuture<JsonNode> = CompletableFuture<JsonNode>()
        service.fetchSdkCompatibility(sdkVersion, platform, deviceId, object : CompatibilityCallback {
            override fun onSuccess(response: JsonNode) {
                future.complete(response)
            }

            override fun onFailure(error: SdkException) {
                future.completeExceptionally(error)
            }
        })
        return future
    }

    /**
     * Runs in two phases. The synchronous part registers the listener, starts the security
     * application and shows the loader; everything else, validation included, runs in the delayed
     * block. An exception from the synchronous part shows an error dialog and is rethrown, while
     * failures in the delayed block are reported by dialog or responseHandler and never reach the
     * caller.
     */
    @Throws(Exception::class)
    fun startSydavikFlow(activity: Activity, sdkConfig: SdkConfig) {
        try {
            val screenState = ApiClient.variableStore
            // Registers this object so later store updates reach onVariableChanged.
            screenState.listeners.add(this)
            screenState.activity = activity
            SecurityApplication().startTalsec(activity)
            // Inflate the custom layout for the dialog
            val layout =
                activity.layoutInflater.inflate(R.layout.custom_layout_loader, null)
            val loader_builder = AlertDialog.Builder(activity)
            loader_builder.setView(layout)
            // Non-cancelable, so it stays up until one of the delayed block's branches dismisses
            // it.
            loader_builder.setCancelable(false)
            val loader_dialog = loader_builder.create()
            loader_dialog.show()
            // Validation and everything after it run 5000 ms later on the main looper, so a failed
            // require there is caught inside the posted block; the catch below covers only the
            // setup before posting.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                // Empty strings fail these checks, and the first failing require supplies the
                // message shown in the dialog.
                require(sdkConfig.flowType.length > 0) { "Flow type is required" }
                require(sdkConfig.flowConfig.authToken.length > 0) { "authToken is required" }
                require(sdkConfig.responseHandler != null) { "responseHandler should not be null" }
                val flowConfig = sdkConfig.flowConfig
                if (flowConfig is PaymentsConfig) {
                    val paymentsConfig = sdkConfig.flowConfig as PaymentsConfig
                    require(paymentsConfig.bdOrderId.length > 0) {
                        "bdOrderId is required"
                    }
                    require(paymentsConfig.merchantId.length > 0) {
                        "merchantId is required"
                    }
                } else if (flowConfig is MandateConfig) {
                    val mandateConfig = sdkConfig.flowConfig as MandateConfig
                    require(mandateConfig.merchantId.length > 0) {
                        "merchantId is required"
                    }
                    require(mandateConfig.mandateTokenId.length > 0) {
                        "mandateTokenId is required"
                    }
                }else if(flowConfig is ModifyMandateConfig) {
                    val updateMandateConfig = sdkConfig.flowConfig as ModifyMandateConfig
                    require(updateMandateConfig.merchantId.length > 0) {
                        "merchantId is required"
                    }
                    require(updateMandateConfig.mandateTokenId.length > 0) {
                        "mandateTokenId is required"
                    }
                    require(flowConfig.authToken.length > 0) { "Missing required property 'OToken'" }
                }
                // The repositories and screens cast flowConfig by flowType, so the two must match.
                require(when (sdkConfig.flowType) {
                    "emandate" -> flowConfig is MandateConfig
                    "modify_mandate" -> flowConfig is ModifyMandateConfig
                    else -> flowConfig is PaymentsConfig
                }) { "flowConfig does not match flowType" }
                } catch (err: IllegalArgumentException) {
                    Log.e(TAG, err.toString())
                    loader_dialog.dismiss()
                    MaterialAlertDialogBuilder(activity)
                        .setTitle("Sdk Error")
                        .setMessage(err.message)
                        .setNegativeButton("Dismiss", null)
                        .show()
                    // Returning here leaves OrderInfo.config and service unchanged, so no flow
                    // starts for an invalid config.
                    return@postDelayed
                }

                // Set only after validation; the security cancel button and the error branch read
                // responseHandler through OrderInfo.config rather than sdkConfig.
                OrderInfo.config = sdkConfig
                // When isUAT is null no properties are loaded and ConfigLoader.properties keeps
                // its previous value; true loads uat.props with MAJOR_VERSION 2, and false loads
                // prod.props with MAJOR_VERSION 1.
                sdkConfig.isUAT?.let { isUAT ->
                    val conf =
                        ConfigLoader.loadProperties(
                            activity.getAssets(),
                            if (isUAT) "uat.props" else "prod.props"
                        )
                    ConfigLoader.properties = conf
                    with(conf) {
                        if (isUAT) {
                            setProperty("MAJOR_VERSION", "2")
                        } else {
                            setProperty("MAJOR_VERSION", "1")
                        }
                    }
                }
                // Must be assigned before getSdkCompatibility, which calls service. The flowType
                // check above guarantees each repository gets its matching config type, for
                // example "emandate" with MandateConfig.
                service = if(sdkConfig.flowType=="emandate"){
                    MandateRepository()
                }else if(sdkConfig.flowType=="modify_mandate"){
                    ModifyMandateRepository()
                }else{
                    PaymentsRepository()
                }
                // Passes the Android release string as sdkVersion and the build ID as deviceId.
                getSdkCompatibility(Build.VERSION.RELEASE,"android", Build.ID)
                    .thenAccept { jsonNode ->
                        if (jsonNode != null) {
                            // The JsonNode is serialised and re-read as a Map so the flag can be
                            // looked up by key; a missing or non-Boolean value, such as the string
                            // "true", gives null and falls through to the web flow.
                            val mapper = jacksonObjectMapper()
                            val data: Map<*, *> =
                                mapper.readValue(jsonNode.toString(), Map::class.java)
                            val isNative = data[NATIVE_SDK_COMPATIBILITY] as? Boolean
                            // Any stored detection blocks both flows; the loader is dismissed on
                            // either branch.
                            if (DetectionStore.getDetectionKeys().isEmpty()) {
                                loader_dialog.dismiss()
                                if (isNative == true) {
                                    startNativeFlow(activity)
                                } else {
                                    startWebSdkFlow(activity)
                                }
                            } else{
                                loader_dialog.dismiss()
                                val dialogBuilder =
                                    MaterialAlertDialogBuilder(activity)
                                        .setTitle("⚠️ Sdk Security Error")
                                // Each detection becomes a numbered line, and the commas of the
                                // default ", " separator are stripped along with any commas in the
                                // descriptions: descriptions A and B give "1.A\n, 2.B\n", which
                                // becomes "1.A\n 2.B\n".
                                val errorMessage =
                                    DetectionStore.getDetectionKeys().mapIndexed { index: Int, failedChallenge: DetectionType -> ((index + 1).toString() + "." + failedChallenge.description) + "\n" }
                                        .joinToString(transform = { it }).replace(",", "")
                                dialogBuilder.setMessage(errorMessage)
                                    .setNegativeButton("cancel") { dialogInterface: DialogInterface, i: Int ->
                                        dialogInterface.dismiss()
                                        // Cancel reports SECURITY_CHECK to the handler, so the
                                        // caller learns the flow stopped.
                                        OrderInfo.config.responseHandler?.onTransactionResponse(
                                            TxnInfo(
                                                SdkState.SECURITY_CHECK
                                            )
                                        )
                                    }
                                dialogBuilder.show()
                            }
                        }
                    }
                    .exceptionally { e ->
                        loader_dialog.dismiss()
                        // The repository's SdkException, or an exception thrown inside thenAccept,
                        // arrives wrapped, so the original is e.cause; a cause that is not an
                        // SdkException only dismisses the loader.
                        val cause = e?.cause
                        if (cause is SdkException) {
                            val errorCode = cause.sdkError?.code
                            // A null code is not in the range, so only codes 400 to 599 open
                            // SdkActivity (request code 2); any other failure goes to the
                            // caller's responseHandler as an error.
                            if (errorCode in 400..599) {
                                val intent = Intent(activity, SdkActivity::class.java)
                                activity.startActivityForResult(intent, 2)
                            } else OrderInfo.config.responseHandler?.onError(cause.sdkError)
                        }
                        // Returning null completes the recovered stage normally, so the failure
                        // goes no further.
                        null
                    }
            }, 5000)
        } catch (err: Exception) {
            Log.e(TAG, err.toString())
            MaterialAlertDialogBuilder(activity)
                .setTitle("Sdk Error")
                .setMessage(err.message)
                .setNegativeButton("Dismiss", null)
                .show()
            // Rethrown wrapped, so the caller sees an Exception with the original as its cause
            // after the dialog has already been shown; the delayed block is not posted when setup
            // fails before postDelayed.
            throw Exception(err)
        }
    }

    /**
     * Reached only after the loader is dismissed and DetectionStore is empty, when the
     * compatibility flag is not true.
     */
    private fun startWebSdkFlow(activity: Activity){
        val intent = Intent(activity, WebSdkActivity::class.java)
        activity.startActivityForResult(intent, REQUEST_CODE_WEB_SDK)
    }

    /**
     * Reached only when the compatibility flag is true and DetectionStore is empty.
     */
    private fun startNativeFlow(activity: Activity){
        val intent = Intent(activity, SdkActivity::class.java)
        activity.startActivityForResult(intent, REQUEST_CODE_SDK)
    }

    /**
     * Called for store changes after registration in startSydavikFlow. newValue must be a Map, or
     * the cast throws ClassCastException. Only the "SSL Exception" key produces a dialog, which
     * shows that value's toString with a close button that cancels it.
     */
    override fun onVariableChanged(newValue: Any, activity: Activity) {
        val map = newValue as Map<String,Any>
        if (map.containsKey("SSL Exception")) {
            MaterialAlertDialogBuilder(activity)
                .setTitle("SSL Error")
                .setMessage(map["SSL Exception"].toString())
                .setPositiveButton("close") { dialogInterface: DialogInterface, _ ->
                    dialogInterface.cancel()
                }.show()
        }
    }
}
