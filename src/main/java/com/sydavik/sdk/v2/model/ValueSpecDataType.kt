package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The "datatype" of a value spec; ValueSpecModel maps each to a scope DataType.
 */
enum class ValueSpecDataType(val value: String) {
    @JsonProperty("boolean")
    BOOLEAN(value = "boolean"),

    @JsonProperty("integer")
    INTEGER(value = "integer"),

    @JsonProperty("string")
    STRING(value = "string"),

    @JsonProperty("json")
    JSON(value = "json"),

    @JsonProperty("double")
    DOUBLE(value = "double");
}
