/*
 * Maps font styles to JSON strings, where each constant's value matches its serialized name.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class FontWeight(val value: String) {
    @JsonProperty("normal")
    NORMAL(value = "normal"),

    @JsonProperty("bold")
    BOLD(value = "bold"),

    @JsonProperty("italic")
    ITALIC(value = "italic");
}
