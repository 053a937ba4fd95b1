/*
 * Describes an HTTP call action inside the action tree, read from JSON with Jackson and exposed
 * through the ActionConfig interface. onSuccess and onFailure hold further ActionConfigModel
 * lists, so one call can branch into nested actions depending on successCriteria.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

class ApiActionConfig(
    @param:JsonProperty("objectid")
    override val objectId: String,
    @param:JsonProperty("action_type")
    override val actionType: String,
    @param:JsonProperty("action_id")
    override val actionId: String?,
    @param:JsonProperty("success_criteria")
    override val successCriteria: ValueSpecModel?,
    @param:JsonProperty("on_failure")
    override val onFailure: List<ActionConfigModel>?,
    @param:JsonProperty("on_success")
    override val onSuccess: List<ActionConfigModel>?,
    @param:JsonProperty("url")
    val url: Url,
    @param:JsonProperty("method")
    val method: ValueSpecModel,
    @param:JsonProperty("content_type")
    val contentType: String?,
    @param:JsonProperty("auth")
    val auth: AuthType?,
    @param:JsonProperty("accept")
    val accept: String?,
    @param:JsonProperty("headers")
    val headers: List<HeaderSpec>?,
    @param:JsonProperty("params")
    val params: List<ParamSpec>?,
    @param:JsonProperty("jwe_encrypt")
    val jweEncrypt: JWEEncrypt?
) : ActionConfig
