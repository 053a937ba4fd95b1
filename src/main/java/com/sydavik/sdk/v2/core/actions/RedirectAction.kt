/*
 * Opens RedirectActivity with a URL, an HTTP method and a return URL taken from config specs and
 * from scope. It can also pass form-encoded params, a child-window flag and, for OTP flows, assist
 * details looked up by the URL's registrable domain. The intent is started from the Activity found
 * by unwrapping the context. result completes with true when "redirectActivity.closed" changes,
 * and with false on any exception.
 */
package com.sydavik.sdk.v2.core.actions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.Log
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.OtpAssistDetail
import com.sydavik.sdk.v2.model.RedirectActionConfig
import com.sydavik.sdk.v2.ui.redirect.RedirectActivity
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URLEncoder
import java9.util.concurrent.CompletableFuture
import okhttp3.internal.publicsuffix.PublicSuffixDatabase

class RedirectAction(private var actionConfig: RedirectActionConfig, sdkContext: SdkContext, context: Context) : AbstractAction(
    actionConfig,
    sdkContext,
    context
) {
    private fun getMethod(): String {
        return actionConfig.method.toValueSpec<Any?>(sdkContext).value() as String
    }

    /**
     * Keys otpAssistData by registrable domain, so the host "pay.bank.co.uk" looks up
     * "bank.co.uk"; returns null when there is no data or no matching entry.
     */
    private fun getOtpAssistEleDetails(): OtpAssistDetail? {
        val url = URI(getUrl())
        sdkContext.scope.get("otpAssistData", DataTypes.JSONNODE)?.let {
            it.path(PublicSuffixDatabase.get().getEffectiveTldPlusOne(url.host)).let {
                if (it != null && !it.isMissingNode) {
                    return JsonUtil.treeToValue(it, OtpAssistDetail::class.java)
                }
            }
        }
        return null
    }

    private fun getUrl(): String {
        return (actionConfig.url.base.toValueSpec<Any?>(sdkContext).value() as String) +
                (actionConfig.url.path.toValueSpec<Any?>(sdkContext).value() as String)
    }

    override fun executeInternal(): CompletableFuture<Boolean> {
        try {
            val intent = Intent(context, RedirectActivity::class.java)
            intent.putExtra("url", getUrl())
            intent.putExtra("method", getMethod())
            intent.putExtra("returnUrl", sdkContext.scope.get("orderResponse.ru", DataTypes.STRING))

            (actionConfig.formData?.toValueSpec<Any?>(sdkContext)?.value() as JsonNode?)?.let { formData ->
                intent.putExtra("params", getConfigParams(formData))
            }

            (actionConfig.createChild?.toValueSpec<Any?>(sdkContext)?.value() as Boolean?)?.let { isChild ->
                intent.putExtra("childWindow", isChild)
            }

            (actionConfig.isOtpFlow?.toValueSpec<Any?>(sdkContext)?.value() as Boolean?)?.let { isOtpFlow ->
                intent.putExtra("isOtpFlow", isOtpFlow)
                // Assist details are looked up only when the flag is true.
                if (isOtpFlow) {
                    getOtpAssistEleDetails()?.let {
                        intent.putExtra("otpAssistDetail", JsonUtil.getJsonString(it))
                    }
                }
            }

            var ctx = context
            // If the chain ends at a non-null Context that is not an Activity, the cast below
            // throws, and the catch completes the result with false.
            while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
            val activity = ctx as Activity?
            activity?.startActivityForResult(intent, 22332)
            // Completes on any change to the flag, whatever its value.
            sdkContext.scope.variable("redirectActivity.closed", DataTypes.BOOLEAN).watch {
                result.complete(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result.complete(false)
        }
        return result
    }

    @Throws(UnsupportedEncodingException::class)
    private fun getConfigParams(formData: JsonNode): String {
        var formParams: String = ""
        val formDataMap = mutableMapOf<String, String>()

        // Config params go in first, then formData entries; a repeated key keeps the formData
        // value.
        actionConfig.params?.let {
            for (reqParam in it) {
                (reqParam.value.toValueSpec<Any?>(sdkContext).value() as String?)?.let { value ->
                    formDataMap[reqParam.field] = value
                }
            }
        }
        (JsonUtil.treeToValue(formData, List::class.java) as List<Map<String, *>>).let {
            for (item in it) {
                for (entry in item) {
                    entry.value?.let { formDataMap[entry.key] = it.toString() }
                }
            }
        }

        // Only values are URL-encoded, in insertion order, so {a:"x y", b:"1"} gives "a=x+y&b=1&"
        // before the trim.
        formDataMap.keys.forEach { key ->
            val encodedValue = URLEncoder.encode(formDataMap[key], "UTF-8")
            formParams += "$key=$encodedValue&"
        }
        if (formParams.isNotEmpty()) {
            // Removes the trailing "&"; with no params the result is "".
            formParams = formParams.dropLast(1)
        }
        Log.d(TAG, "formParams:: $formParams")
        return formParams
    }

}
