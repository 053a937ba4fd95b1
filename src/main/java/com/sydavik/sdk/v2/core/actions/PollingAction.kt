/*
 * Runs a polling API call that repeats while a configured pending condition holds and a deadline
 * has not passed. executeInternal sets the deadline, writes the timeout and visibility flags into
 * scope, and registers watches that can set the shared terminate flag. It then starts poll, either
 * at once or when the "timeinterval" scope variable reports 5000. Each poll response is stored in
 * scope, and then the action either stops or schedules the next poll after intervalVal. Outcomes
 * go to the inherited result future, not to the future that executeInternal returns.
 */
package com.sydavik.sdk.v2.core.actions

import android.content.Context
import android.util.Log
import com.sydavik.sdk.v2.callback.ServiceCallBack
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.core.service.ApiActionServiceImpl
import com.sydavik.sdk.v2.core.service.util.ApiUtil
import com.sydavik.sdk.v2.model.PollingActionConfig
import com.sydavik.sdk.v2.model.SdkException
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java9.util.concurrent.CompletableFuture

class PollingAction(private val pConfig: PollingActionConfig, sdkContext: SdkContext, context: Context) : AbstractAction(pConfig, sdkContext, context) {
    /**
     * Absolute deadline in epoch milliseconds, compared against the time each request was sent.
     */
    private var stopTime: Long = 0
    /**
     * Read only when a response arrives, so a stop request takes effect at the next response.
     */
    private var terminate = false
    private val subscriptionMultiplexer = SubscriptionMultiplexer()

    private var timeoutSpec: ValueSpec<Int>? = pConfig.viewConfig?.timeout?.toValueSpec(sdkContext)
    private var intervalSpec: ValueSpec<Int>? = pConfig.viewConfig?.interval?.toValueSpec(sdkContext)
    private var viewEnabledSpec: ValueSpec<Boolean>? = pConfig.viewEnabled?.toValueSpec(sdkContext)
    /**
     * Names are keyed by viewId, so viewId "p1" gives "p1.terminate", and a null viewId gives
     * "null.terminate".
     */
    private var terminateScopeVar: ScopeVariable<Boolean> =
        sdkContext.scope.variable("${pConfig.viewConfig?.viewId}.terminate", DataTypes.BOOLEAN)
    private var showPollerScopeVar: ScopeVariable<Boolean> =
        sdkContext.scope.variable("${pConfig.viewConfig?.viewId}.show", DataTypes.BOOLEAN)
    private var timeoutScopeVar: ScopeVariable<Int> =
        sdkContext.scope.variable("${pConfig.viewConfig?.viewId}.timeout", DataTypes.INT)
    /**
     * Not view-scoped, and its watcher converts the value with toInt, so it must hold a decimal
     * integer string.
     */
    private var intervalScopeVar: ScopeVariable<String> = sdkContext.scope.variable("timeinterval", DataTypes.STRING)
    /**
     * Read once at construction, so the polling mode chosen in executeInternal does not follow
     * later changes to flowType.
     */
    private val flowtype: String? = sdkContext.scope.get("flowType", DataTypes.STRING)
    var intervalVal: Long = 0
    private var viewEnabled = true

    override fun executeInternal(): CompletableFuture<Boolean> {
        // The timeout is in milliseconds, so with the default of 200000 and a current time T,
        // stopTime becomes T + 200000.
        val timeout = timeoutSpec?.value() ?: 200000
        stopTime = Calendar.getInstance().timeInMillis + timeout
        timeoutScopeVar.set(timeout)

        // Later changes update only viewEnabled; showPollerScopeVar is written once below and does
        // not follow them.
        viewEnabledSpec?.let {
            it.value()?.let { viewEnabled = it }
            subscriptionMultiplexer.watch(it) {
                viewEnabled = it
            }
        }

        showPollerScopeVar.set(viewEnabled)

        // Hiding the poller sets terminate to true, but showing it again does not clear it.
        subscriptionMultiplexer.watch(showPollerScopeVar) {
            if (!it) {
                terminate = !it
            }
        }

        terminateScopeVar.set(false)
        subscriptionMultiplexer.watch(terminateScopeVar) {
            terminate = it
        }
        if (flowtype != "modify_mandate") {
            subscriptionMultiplexer.watch(intervalScopeVar) {
                // Each "5000" starts a new poll chain; other values only change the delay used by
                // the next reschedule.
                if (it.toInt() == 5000)
                    poll()
                intervalVal = it.toLong()
            }
        } else {
            // Defaults to 3000 ms when no interval is configured.
            intervalVal = intervalSpec?.value()?.toLong() ?: 3000
            poll()
        }
        // Already complete, so callers do not wait for polling to finish.
        val result = CompletableFuture.completedFuture<Boolean>(null)

        return result
    }

    fun poll(): CompletableFuture<Boolean> {
        // Captured before the request is sent, so a response that arrives after stopTime still
        // counts if the request went out before it.
        val currentTime = Calendar.getInstance().timeInMillis
        sdkContext.scope.set("${pConfig.actionId}.request", DataTypes.JSONNODE, ApiUtil.unFlattenedBody(sdkContext, pConfig.params))

        ApiActionServiceImpl.postCall(
            ApiUtil.getUrl(sdkContext, pConfig.url),
            ApiUtil.getHeaders(sdkContext, pConfig.headers, pConfig.auth, pConfig.method, pConfig.params, pConfig.url, pConfig.contentType!!),
            JsonUtil.treeToValue(ApiUtil.unFlattenedBody(sdkContext, pConfig.params), Map::class.java) as Map<String, Any>,
            object : ServiceCallBack<JsonNode, SdkException> {
                override fun onFailure(error: SdkException) {
                    result.complete(false)
                    Log.d(TAG, "Error Message:: {${error.sdkError.msg}}")
                    Log.d(TAG, "Error Description:: {${error.sdkError.description}}")
                    error.printStackTrace()
                }

                override fun onSuccess(response: JsonNode) {
                    Log.d(TAG, "${pConfig.actionId} Poll Call Response => $response")
                    sdkContext.scope.set("${pConfig.actionId}.response", DataTypes.JSONNODE, response)
                    // Evaluated after the response is stored, so the criteria can read
                    // "<actionId>.response"; null or false means the call is no longer pending.
                    val b = (pConfig.pendingCriteria.toValueSpec<Any?>(sdkContext).value() as Boolean?)
                    // Checked before the deadline; this clears "<actionId>.terminate", which is a
                    // different variable from the viewId one watched above.
                    if (terminate) {
                        sdkContext.scope.set("${pConfig.actionId}.terminate", DataTypes.BOOLEAN, false)
                        result.complete(null)
                    } else if (currentTime < stopTime) {
                        if (b == true) {
                            // Every retry creates a new Timer, and the next poll runs on that
                            // timer's thread.
                            Timer().schedule(object : TimerTask() {
                                override fun run() {
                                    poll()
                                }
                            }, intervalVal)
                        } else {
                            result.complete(true)
                        }
                    } else {
                        result.complete(false)
                    }
                }
            }
        )
        return result
    }
}
