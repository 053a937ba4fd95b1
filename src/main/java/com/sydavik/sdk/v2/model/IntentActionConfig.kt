/*
 * Holds an action configuration aimed at an intent, combining ActionConfig's shared fields with an
 * optional intent modal and a required intent URL spec; JSON keys are snake_case through
 * JsonProperty.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As a plain class rather than a data class, instances compare by identity; here objectId is a
 * plain String, unlike the SDKObject used in InputConfig.
 */
class IntentActionConfig(
    @JsonProperty(value = "objectid")
    override val objectId: String,
    @JsonProperty(value = "action_type")
    override val actionType: String,
    @JsonProperty(value = "action_id")
    override val actionId: String?,
    @JsonProperty(value = "success_criteria")
    override val successCriteria: ValueSpecModel?,
    @JsonProperty(value = "on_failure")
    override val onFailure: List<ActionConfigModel>?,
    @JsonProperty(value = "on_success")
    override val onSuccess: List<ActionConfigModel>?,
    @JsonProperty(value = "intent_modal")
    val intentModal: IntentModal?,
    @JsonProperty(value = "intent_url")
    val intentUrl: ValueSpecModel
) : ActionConfig
