/*
 * Jackson-mapped spec of one parameter: a type, target field and value spec, plus an untyped
 * default and an optional skip-if-null flag.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ParamSpec(
    @JsonProperty("type") val type: String,
    @JsonProperty("field") val field: String,
    @JsonProperty("value") val value: ValueSpecModel,
    @JsonProperty("defaultvalue") val defaultValue: Any?,
    @JsonProperty("skip_if_null") val skipIfNull: Boolean?
)
