/*
 * Opens a deep link through DeepLinkLauncher, using the URL resolved from the config's intentUrl
 * value spec, and reports the outcome as a boolean future.
 */
package com.sydavik.sdk.v2.core.actions

import android.content.Context
import android.util.Log

import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.model.IntentActionConfig

import java9.util.concurrent.CompletableFuture

import app.deeplink.DeepLinkLauncher

internal class IntentAction(
    private val intentActionConfig: IntentActionConfig,
    sdkContext: SdkContext,
    context: Context
) : AbstractAction(intentActionConfig, sdkContext, context) {

    companion object {
        private const val UPI_TYPE = "upi"
    }

    override fun executeInternal(): CompletableFuture<Boolean> {
        val whiteListedUpps = mutableListOf<String>()
        val blackListedUpps = mutableListOf<String>()
        try {
            // A null URL opens nothing but still yields true. A resolved value that is not a
            // String, or any exception from the launcher, is logged and yields false.
            val url = intentActionConfig.intentUrl.toValueSpec<Any?>(sdkContext).value() as String?
            url?.let { link ->
                DeepLinkLauncher.openDeepLink(context, link)
            }
            return result preCompleted true
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, e.message.toString())
        }
        return result preCompleted false
    }
}
