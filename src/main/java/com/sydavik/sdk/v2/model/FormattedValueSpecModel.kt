/*
 * Pairs a ValueSpecModel with the FormattedValueType to apply, mapped to the JSON keys formattype
 * and value.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class FormattedValueSpecModel(
    @JsonProperty("formattype") val formatType: FormattedValueType,
    @JsonProperty("value") val value: ValueSpecModel

)
