/*
 * An error-showing action mapped through ActionConfig. Besides the shared action keys, it carries
 * show_modal_error as a value spec and show_field_error as a list of strings.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This is a plain class without NON_NULL, so Jackson writes null fields as explicit nulls and
 * equality compares identity.
 */
class ShowErrorActionConfig(
    @JsonProperty("objectid")
    override val objectId: String,

    @JsonProperty("action_type")
    override val actionType: String,

    @JsonProperty("action_id")
    override val actionId: String?,

    @JsonProperty("success_criteria")
    override val successCriteria: ValueSpecModel?,

    @JsonProperty("on_failure")
    override val onFailure: List<ActionConfigModel>?,

    @JsonProperty("on_success")
    override val onSuccess: List<ActionConfigModel>?,

    // ValueSpecModel
    @JsonProperty("show_modal_error")
    val showModalError: ValueSpecModel?,

    @JsonProperty("show_field_error")
    val showFieldError: List<String>?
) : ActionConfig
