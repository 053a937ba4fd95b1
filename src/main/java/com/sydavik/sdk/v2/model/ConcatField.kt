/*
 * Carries parallel lists of key and value specs plus nullable flags; the JSON names match the
 * snake_case Kotlin property names exactly.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ConcatField(
    @JsonProperty("concat_key")
    val concat_key: List<ValueSpecModel>,

    @JsonProperty("concat_value")
    val concat_value: List<ValueSpecModel>,

    @JsonProperty("fetch_key_from_scope")
    val fetch_key_from_scope: Boolean?,

    @JsonProperty("fetch_value_from_scope")
    val fetch_value_from_scope: Boolean?,
)
