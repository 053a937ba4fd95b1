/*
 * One intent parameter whose key and value are both ValueSpecModel entries.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class IntentParam(
    @JsonProperty("key") val key: ValueSpecModel,
    @JsonProperty("value") val value: ValueSpecModel
)
