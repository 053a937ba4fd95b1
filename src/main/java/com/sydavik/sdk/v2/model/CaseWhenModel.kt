/*
 * Describes a value-level case/when: a conditionOn value, a list of WhenModel cases and an
 * optional defaultCase value.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When defaultCase is null, it is left out of the JSON output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CaseWhenModel(
    @JsonProperty("condition_on") val conditionOn: ValueSpecModel,
    @JsonProperty("cases") val cases: List<WhenModel>,
    @JsonProperty("default_case") val defaultCase: ValueSpecModel?
)
