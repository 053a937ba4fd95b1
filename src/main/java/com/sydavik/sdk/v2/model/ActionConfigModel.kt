/*
 * Builds runtime Action objects from JSON action configuration. ActionConfigModel is a single
 * Jackson-bound model that holds the fields of every action type. toAction reads action_type,
 * copies the subset that type uses into a per-type config, and wraps that config in the matching
 * Action together with the SdkContext and Android Context. toActionSequence walks a list of
 * models, replaces each entry that has a ref with the named action it points to in
 * sdkContext.namedActions, and collects the non-null results, in input order, into an
 * ActionSequence. Nested lists such as on_success, on_failure, default_actions and on_retry_action
 * are passed along as models and are not converted here.
 */
package com.sydavik.sdk.v2.model

import android.content.Context

import com.sydavik.sdk.v2.core.actions.Action
import com.sydavik.sdk.v2.core.actions.ActionSequence
import com.sydavik.sdk.v2.core.actions.ApiAction
import com.sydavik.sdk.v2.core.actions.CaseWhenAction
import com.sydavik.sdk.v2.core.actions.IntentAction
import com.sydavik.sdk.v2.core.actions.NextScreenAction
import com.sydavik.sdk.v2.core.actions.PollingAction
import com.sydavik.sdk.v2.core.actions.RedirectAction
import com.sydavik.sdk.v2.core.actions.ResetAction
import com.sydavik.sdk.v2.core.actions.RetryAction
import com.sydavik.sdk.v2.core.actions.ScopeAction
import com.sydavik.sdk.v2.core.actions.ShowErrorAction
import com.sydavik.sdk.v2.core.actions.ValidateAction
import com.sydavik.sdk.v2.core.context.SdkContext
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored on read, and null properties are left out on write. Every property
 * is nullable so that one class can hold any action type. Which fields are required depends on
 * action_type and is enforced only by the !! checks in toAction, not during deserialization.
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

/**
 * Returns null when action_type is null or is not one of the eleven strings below. For a known
 * type, a missing required field makes !! throw NullPointerException instead of returning null.
 * For example, {"action_type":"next_screen","objectid":"a"} with no screen_id throws, while
 * {"action_type":"foo"} returns null.
 */
fun toAction(
    actionConfig: ActionConfigModel,
    sdkContext: SdkContext,
    context: Context
): Action? {
    // with makes the model the receiver, so bare names such as objectId and qualified ones such as
    // this.objectId read the same property.
    return with(actionConfig) {
    // Matching uses exact, case-sensitive string equality, so "ApiAction" falls to else and yields
    // null. Every branch requires objectId. The extra required fields are conditionOn and cases
    // for case_when_action, resetFields for reset_action, url and method for redirect and
    // apiaction, intentUrl for intent_action, actionId for retry_action, url, method and
    // pendingCriteria for polling_action, and screenId for next_screen.
    when(this.actionType){
        "case_when_action" ->{
            (CaseWhenActionConfig(
                this.objectId!!,
                this.actionType,
                this.actionId,
                this.successCriteria,
                this.onFailure,
                this.onSuccess,
                this.conditionOn!!,
                this.cases!!,
                this.defaultActions
            )).let {CaseWhenAction(it,sdkContext,context)
            }
        }
        "validate" ->{
            (ValidateActionConfig(
                objectId = objectId!!,
                actionType = actionType,
                actionId = actionId,
                successCriteria = successCriteria,
                onFailure = onFailure,
                onSuccess = onSuccess,
                fields = fields,
                field_valuespecs = field_valuespecs
            )).let {ValidateAction(it,sdkContext,context)
            }
        }
        "reset_action" ->{
            (ResetActionConfig(
                objectId = objectId!!,
                actionType = actionType,
                actionId = actionId,
                successCriteria = successCriteria,
                onFailure = onFailure,
                onSuccess = onSuccess,
                resetFields = this.resetFields!!
            )).let { ResetAction(it,sdkContext,context)}
        }
        "redirect" ->{
            (RedirectActionConfig(
                objectId = this.objectId!!,
                actionType = this.actionType,
                actionId = this.actionId,
                successCriteria = this.successCriteria,
                onFailure = this.onFailure,
                onSuccess = this.onSuccess,
                url = this.url!!,
                method = this.method!!,
                params = this.params,
                formData = this.formData,
                createChild = this.createChild,
                isOtpFlow = this.isOtpFlow
            )).let{ RedirectAction(it,sdkContext,context)}
        }
        "apiaction" ->{
            (ApiActionConfig(
                objectId = objectId!!,
                actionType = actionType,
                actionId = actionId,
                successCriteria = successCriteria,
                onFailure = onFailure,
                onSuccess = onSuccess,
                url = url!!,
                method = method!!,
                contentType = contentType,
                auth = auth,
                accept = accept,
                headers = headers,
                params = params,
                jweEncrypt = jweEncrypt
            )).let { ApiAction(it,sdkContext,context)}
        }
        "intent_action" ->{
            (IntentActionConfig(
                objectId = objectId!!,
                actionType = actionType,
                actionId = actionId,
                successCriteria = successCriteria,
                onFailure = onFailure,
                onSuccess = onSuccess,
                intentModal = intentModal,
                intentUrl = intentUrl!!
            )).let { IntentAction(it,sdkContext,context)}
        }
        "scope_action" ->{
            (ScopeActionConfig(
                objectId = objectId!!,
                actionType = actionType,
                actionId = actionId,
                successCriteria = successCriteria,
                onFailure = onFailure,
                onSuccess = onSuccess,
                scopeFields = scopeFields,
                concat_scope_fields = concat_scope_fields
            )).let { ScopeAction(it,sdkContext,context)}
        }
        "retry_action" ->{
            (RetryActionConfig(
                objectId = objectId!!,
                actionType = actionType,
                actionId = actionId!!,
                successCriteria = successCriteria,
                onFailure = onFailure,
                onSuccess = onSuccess,
                paymentId = paymentId,
                reason = reason,
                finalResponse = finalResponse,
                onRetryAction = onRetryAction,
                viewId = viewId
            )).let { RetryAction(it,sdkContext,context)}
        }
        "polling_action" ->{
            (PollingActionConfig(
                objectId = objectId!!,
                actionType = actionType,
                actionId = actionId,
                successCriteria = successCriteria,
                onFailure = onFailure,
                onSuccess = onSuccess,
                url = url!!,
                method = method!!,
                contentType = contentType,
                auth = auth,
                accept = accept,
                headers = headers,
                params = this.params,
                viewConfig = this.viewConfig,
                pendingCriteria = this.pendingCriteria!!,
                viewEnabled = this.viewEnabled
            )).let { PollingAction(it,sdkContext, context)
            }
        }
        "show_error_action" ->{
            (ShowErrorActionConfig(
                objectId = objectId!!,
                actionType = actionType,
                actionId = actionId,
                successCriteria = successCriteria,
                onFailure = onFailure,
                onSuccess = onSuccess,
                showModalError = this.showModalError,
                showFieldError = this.showFieldError
            )).let { ShowErrorAction(it,sdkContext,context)
            }

        }
        "next_screen" ->{
            (NextScreenActionConfig(
                objectId = objectId!!,
                actionType = actionType,
                actionId = actionId,
                successCriteria = successCriteria,
                onFailure = onFailure,
                onSuccess = onSuccess,
                screenId = this.screenId!!,
                navigationType = this.navigationType
            )).let { NextScreenAction(it,sdkContext,context)
            }
        }
        else -> null
    }
    }
}

/**
 * Converts each model in turn, so the sequence keeps input order minus any entry that yields no
 * Action. An entry with a non-null ref is used only as a pointer: its own action_type and other
 * fields are ignored, and the named action's model is converted in its place. An entry is dropped
 * silently when its ref matches no named action or when its type is unknown. A
 * NullPointerException from a missing required field escapes and aborts the whole conversion.
 */
fun toActionSequence(
    actionConfigs: List<ActionConfigModel>,
    sdkContext: SdkContext,
    context: Context
):ActionSequence {
    val message = "toActionSequence()-> actionConfigs size:: ${actionConfigs.size}"
    val listOfActions = mutableListOf<Action>()
    // An empty input skips the loop and still returns a sequence, one with no actions.
    if(!actionConfigs.isEmpty()){
        actionConfigs.forEach { actionConfig ->
            if(actionConfig.ref!= null){
                // A referenced action is resolved from the named actions of the SDK context
                val ref = actionConfig.ref
                // Names are compared with equals, and the first match wins. With two named actions
                // both called "pay", only the first is ever used.
                val namedAction = sdkContext.namedActions.firstOrNull { it.name == ref }
                // The resolved model goes straight to toAction, which does not look at ref, so a
                // ref inside a named action is not followed again. This means one level of
                // indirection at most and no risk of looping. A null from either step adds
                // nothing.
                namedAction?.let { toAction(it.action,sdkContext,context) }?.let { listOfActions.add(it) }
            }
            else{
                // An inline entry with an unknown or null action_type is dropped. An entry of a
                // known type that lacks a required field throws instead.
                toAction(actionConfig,sdkContext,context)?.let { listOfActions.add(it) }
            }
        }
    }
    // The list holds only the Actions that were built, in the order their configs appeared, and
    // may be empty.
    return ActionSequence(listOfActions as  MutableList<Action>)


}

/**
 * The extension compiles to a static method with the receiver as its first parameter, which gives
 * it the same JVM signature as the top-level function above. The distinct JVM name avoids that
 * clash, while Kotlin callers still use toActionSequence on a List.
 */
@JvmName("toActionSequenceOf")
fun List<ActionConfigModel>.toActionSequence(sdkContext: SdkContext, context: Context): ActionSequence =
    toActionSequence(this, sdkContext, context)
private const val TAG = "ActionConfigModel"
