/*
 * Maps a polling action to JSON through Jackson, each parameter bound to the snake_case key in its
 * annotation. The overridden fields fill the shared ActionConfig contract. The rest describe the
 * request (url, method, headers, params, auth) and the pending criteria.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A plain class rather than a data class, so no equals, hashCode or copy is generated; url, method
 * and pendingCriteria are its only non-null request-specific fields.
 */
class PollingActionConfig(
    @JsonProperty("objectid") override val objectId: String,
    @JsonProperty("action_type") override val actionType: String,
    @JsonProperty("action_id") override val actionId: String?,
    @JsonProperty("success_criteria") override val successCriteria: ValueSpecModel?,
    @JsonProperty("on_failure") override val onFailure: List<ActionConfigModel>?,
    @JsonProperty("on_success") override val onSuccess: List<ActionConfigModel>?,
    @JsonProperty("url") val url: Url,
    @JsonProperty("method") val method: ValueSpecModel,
    @JsonProperty("content_type") val contentType: String?,
    @JsonProperty("auth") val auth: AuthType?,
    @JsonProperty("accept") val accept: String?,
    @JsonProperty("headers") val headers: List<HeaderSpec>?,
    @JsonProperty("params") val params: List<ParamSpec>?,
    @JsonProperty("view_config") val viewConfig:ViewConfig?,
    @JsonProperty("pending_criteria") val pendingCriteria: ValueSpecModel,
    @JsonProperty("view_enabled") val viewEnabled: ValueSpecModel?
) : ActionConfig
