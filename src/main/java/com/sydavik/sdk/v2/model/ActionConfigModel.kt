package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Action definitions nest: onSuccess, onFailure, defaultActions and onRetryAction each hold
 * further ActionConfigModel entries, so one action can carry a whole tree of follow-up actions.
 * Because of ignoreUnknown, JSON keys with no matching property are skipped instead of failing the
 * whole parse. Every property is nullable, so a key missing from the JSON becomes null rather than
 * an error, and readers must handle null for each one. NON_NULL keeps those null properties out
 * when the model is written back to JSON, so output holds only the keys that have values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ActionConfigModel(

    @JsonProperty("objectid")
    val objectId: String?,

    @JsonProperty("action_type")
    val actionType: String?,

    @JsonProperty("action_id")
    val actionId: String?,

    @JsonProperty("url")
    val url: Url?,

    @JsonProperty("method")
    val method: ValueSpecModel?,

    @JsonProperty("params")
    val params: List<ParamSpec>?,

    @JsonProperty("create_child")
    val createChild: ValueSpecModel?,

    @JsonProperty("fields")
    val fields: List<String>?,

    @JsonProperty("field_valuespecs")
    val field_valuespecs: List<ValueSpecModel>?,

    @JsonProperty("on_failure")
    val onFailure: List<ActionConfigModel>?,

    @JsonProperty("on_success")
    val onSuccess: List<ActionConfigModel>?,

    @JsonProperty("screen_id")
    val screenId: ValueSpecModel?,

    @JsonProperty("content_type")
    val contentType: String?,

    @JsonProperty("auth")
    val auth: AuthType?,

    @JsonProperty("accept")
    val accept: String?,

    @JsonProperty("headers")
    val headers: List<HeaderSpec>?,

    @JsonProperty("data")
    val data: ValueSpecModel?,

    @JsonProperty("getkey")
    val getKey: String?,

    @JsonProperty("setkey")
    val setKey: String?,

    @JsonProperty("success_criteria")
    val successCriteria: ValueSpecModel?,

    @JsonProperty(value = "show_modal_error", access = JsonProperty.Access.READ_WRITE)
    val showModalError: ValueSpecModel?,

    @JsonProperty(value = "show_field_error", access = JsonProperty.Access.READ_WRITE)
    val showFieldError: List<String>?,

    @JsonProperty("ref")
    val ref: String?,

    @JsonProperty("intent_modal")
    val intentModal: IntentModal?,

    @JsonProperty("intent_url")
    val intentUrl: ValueSpecModel?,

    @JsonProperty("condition_on")
    val conditionOn: ValueSpecModel?,

    @JsonProperty("cases")
    val cases: List<WhenOfAction>?,

    @JsonProperty("default_case")
    val defaultCase: ValueSpecModel?,

    @JsonProperty("form_data")
    val formData: ValueSpecModel?,

    @JsonProperty("payment_id")
    val paymentId: ValueSpecModel?,

    @JsonProperty("reason")
    val reason: ValueSpecModel?,

    @JsonProperty("final_response")
    val finalResponse: ValueSpecModel?,

    @JsonProperty("default_actions")
    val defaultActions: List<ActionConfigModel>?,

    @JsonProperty("scope_fields")
    val scopeFields : List<Field>?,

    @JsonProperty("timeout")
    val timeout : ValueSpecModel?,

    @JsonProperty("interval")
    val interval : ValueSpecModel?,

    @JsonProperty("pending_criteria")
    val pendingCriteria: ValueSpecModel?,

    @JsonProperty("reset_fields")
    val resetFields: List<String>?,

    @JsonProperty("navigation_type")
    val navigationType: ValueSpecModel?,

    @JsonProperty("view_enabled")
    val viewEnabled : ValueSpecModel?,

    @JsonProperty("view_config")
    val viewConfig: ViewConfig?,

    @JsonProperty(value = "on_retry_action", access = JsonProperty.Access.READ_WRITE)
    val onRetryAction: List<ActionConfigModel>?,

    @JsonProperty("jwe_encrypt")
    val jweEncrypt: JWEEncrypt?,

    @JsonProperty("view_id")
    val viewId: String?,

    @JsonProperty("is_otp_flow")
    val isOtpFlow: ValueSpecModel?,

    @JsonProperty("concat_scope_fields")
    val concat_scope_fields: List<ConcatField>?
)
