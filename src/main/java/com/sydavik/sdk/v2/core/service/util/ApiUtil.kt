/*
 * Turns a request description into concrete request parts: headers, URL, body and JWE-encrypted
 * fields. Each configured value is resolved through toValueSpec(sdkContext).value() and then cast,
 * so a value of an unexpected type throws at the cast. Headers are layered in order: configured
 * headers, then Content-Type, then generated trace and timestamp headers, then auth headers, and
 * later layers overwrite earlier ones of the same name.
 */
package com.sydavik.sdk.v2.core.service.util

import app.token.IdGenerator
import app.token.JweEncrypter
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.Path
import com.sydavik.sdk.v2.model.AuthType
import com.sydavik.sdk.v2.model.HeaderSpec
import com.sydavik.sdk.v2.model.JWEEncrypt
import com.sydavik.sdk.v2.model.ParamSpec
import com.sydavik.sdk.v2.model.Url
import com.sydavik.sdk.v2.model.ValueSpecModel
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

object ApiUtil {
    private const val TAG = "ApiUtil"
    /**
     * Returns a new map and leaves the passed map unchanged. A spec that resolves to null leaves
     * its header out, and a non-string value throws on the cast.
     */
    private fun addAuthHeaders(
        sdkContext: SdkContext,
        headers: HashMap<String, Any>,
        authList: AuthType?,
        method: ValueSpecModel,
        params: List<ParamSpec>?,
        url: Url
    ): Map<String, Any> {
        val authHeaders = HashMap<String, Any>()
        authHeaders.putAll(headers)
        authList?.let { auth ->
            auth.basic?.xApiKey?.let { xApiKey ->
                (xApiKey.toValueSpec<Any?>(sdkContext).value() as String?)?.let { xApiValue ->
                    authHeaders["x-api-key"] = xApiValue
                }
            }
            auth.orderToken?.token?.let { token ->
                (token.toValueSpec<Any?>(sdkContext).value() as String?)?.let { tokenValue ->
                    authHeaders["Authorization"] = tokenValue
                }
            }
        }
        return authHeaders
    }

    private fun getMethod(sdkContext: SdkContext, method: ValueSpecModel): String {
        return method.toValueSpec<Any?>(sdkContext).value() as String? ?: ""
    }

    fun getHeaders(
        sdkContext: SdkContext,
        headers: List<HeaderSpec>?,
        auth: AuthType?,
        method: ValueSpecModel,
        params: List<ParamSpec>?,
        url: Url,
        contentType: String?
    ): Map<String, Any> {
        val resultHeader = HashMap<String, Any>()
        headers?.forEach { header ->
            resultHeader.put(header.name, header.value.toValueSpec<Any?>(sdkContext).value() as Any)
        }
        contentType?.let {
            resultHeader["Content-Type"] = contentType
        }
        val systemHeaders = HashMap<String, Any>()
        // These are generated anew on every call and replace any configured header with the same
        // name.
        systemHeaders.put("BD-TraceId", IdGenerator.generateId())
        systemHeaders.put("BD-Timestamp", IdGenerator.currentTimestamp())
        resultHeader.putAll(systemHeaders)
        return addAuthHeaders(sdkContext, resultHeader, auth, method, params, url)
    }

    fun getJWEEncryptedPayload(
        sdkContext: SdkContext,
        payload: JsonNode,
        jweEncrypt: JWEEncrypt,
        encryptFields: List<String>
    ): JsonNode {
        // If any of these four settings resolves to null, the payload is returned unencrypted.
        val certificate =
            jweEncrypt.encryptionCertificate.toValueSpec<Any?>(sdkContext).value() as String?
        val algorithm = jweEncrypt.algorithm.toValueSpec<Any?>(sdkContext).value() as String?
        val enc = jweEncrypt.enc.toValueSpec<Any?>(sdkContext).value() as String?
        val thumbPrint = jweEncrypt.thumbPrint.toValueSpec<Any?>(sdkContext).value() as String?

        if (certificate == null || algorithm == null || enc == null || thumbPrint == null) {
            return payload
        }
        // Each listed field is replaced by the encryption of its JSON text, so a string value is
        // encrypted with its quotes, as "abc" rather than abc. The input node itself is changed
        // and must be an ObjectNode.
        encryptFields.forEach { field ->
            val rawValue = payload.get(field).toString()

            val encryptedValue =
                JweEncrypter.encrypt(
                    JweEncrypter.JweEncryptConfig(
                        certificate,
                        algorithm,
                        enc,
                        thumbPrint,
                        rawValue
                    )
                )
            (payload as ObjectNode).put(field, encryptedValue)
        }
        return payload
    }

    fun getUrl(sdkContext: SdkContext, url: Url): String {
        // Joins base and path with no separator handling, so "/api" and "/v1" give "/api/v1". A
        // null part appears as the text null.
        return "${url.base.toValueSpec<Any?>(sdkContext).value()}${
            url.path.toValueSpec<Any?>(sdkContext).value()
        }"
    }

    fun unFlattenedBody(sdkContext: SdkContext, params: List<ParamSpec>?): JsonNode {
        // Each param's field is parsed as a path, so the values are written into nested objects
        // rather than as flat keys.
        val objectNode: ObjectNode = ObjectNode(JsonNodeFactory.instance)
        params?.forEach { param ->
            val paramValue = param.value.toValueSpec<Any?>(sdkContext).value() ?: ""
            // With skipIfNull, empty strings are dropped and only non-empty strings and booleans
            // are written; values of any other type are silently skipped.
            if (param.skipIfNull == true) {
                if (paramValue != "") {
                    if (paramValue is String && paramValue.isNotEmpty()) {
                        Path.parse(param.field).set(objectNode, DataTypes.STRING, paramValue)
                    } else if (paramValue is Boolean) {
                        Path.parse(param.field).set(objectNode, DataTypes.BOOLEAN, paramValue)
                    }
                }
            } else {
                // Without skipIfNull, every value is written as a string, so a null becomes "" and
                // a non-string value makes the cast throw.
                Path.parse(param.field).set(objectNode, DataTypes.STRING, paramValue as String)
            }
        }
        return objectNode
    }
}
