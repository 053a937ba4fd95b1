/*
 * Runs one configured HTTP call as an action. It builds the request body from the config's params,
 * optionally JWE-encrypts it, records it in the SDK scope, then hands it to
 * ApiActionServiceImpl.postCall with the resolved URL and headers and with itself as the callback.
 * The returned future stays open until postCall reports back. onSuccess stores the response in
 * scope and completes true, and onFailure completes false.
 */
package com.sydavik.sdk.v2.core.actions

import android.content.Context

import com.sydavik.sdk.v2.callback.ServiceCallBack
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.service.ApiActionServiceImpl
import com.sydavik.sdk.v2.core.service.util.ApiUtil
import com.sydavik.sdk.v2.model.ApiActionConfig
import com.sydavik.sdk.v2.model.SdkException
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode

import java9.util.concurrent.CompletableFuture

internal class ApiAction(private val apiActionConfig: ApiActionConfig, sdkContext: SdkContext, context: Context) :
    AbstractAction(apiActionConfig, sdkContext, context), ServiceCallBack<JsonNode, SdkException> {

    override fun executeInternal(): CompletableFuture<Boolean> {
        val util = ApiUtil
        var body = util.unFlattenedBody(sdkContext, apiActionConfig.params)
        val jweEncrypt = apiActionConfig.jweEncrypt
        body = if (jweEncrypt != null)
            util.getJWEEncryptedPayload(
                sdkContext = sdkContext,
                payload = body,
                jweEncrypt = jweEncrypt,
                encryptFields = jweEncrypt.encryptFields
            ) else body

        // The body is stored before the call so later steps can read what was sent under
        // "<actionId>.request". When jweEncrypt is set, this is the encrypted payload, not the
        // plain one.
        sdkContext
            .scope.set("${apiActionConfig.actionId}.request", DataTypes.JSONNODE, body)
        val url = util
            .getUrl(sdkContext, apiActionConfig.url)
        val headers = util
            .getHeaders(
                sdkContext = sdkContext,
                headers = apiActionConfig.headers,
                auth = apiActionConfig.auth,
                method = apiActionConfig.method,
                params = apiActionConfig.params,
                url = apiActionConfig.url,
                contentType = apiActionConfig.contentType
            )
        val requestBody = JsonUtil.treeToValue(body, Map::class.java) as Map<String, Any>
        ApiActionServiceImpl
            .postCall(url, headers, requestBody, this)
        return result
    }

    /**
     * A failure becomes a false result rather than an exceptional future, so callers only ever see
     * the boolean.
     */
    override fun onFailure(error: SdkException) {
        result.complete(false)
        error.printStackTrace()
    }

    override fun onSuccess(response: JsonNode) {
        sdkContext
            .scope.set("${config?.actionId}.response", DataTypes.JSONNODE, response)
        result.complete(true)
    }
}
