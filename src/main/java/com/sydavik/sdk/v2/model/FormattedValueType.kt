/*
 * Lists format kinds; ORDINAL, the only one, serializes as "ordinal".
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class FormattedValueType(val value: String) {
    @JsonProperty("ordinal")
    ORDINAL(value = "ordinal");
}
