/*
 * Lists the operators a condition can name; Jackson maps each JSON string to its constant through
 * @JsonProperty rather than through the constant's own name.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The operator named in a condition; ConditionModel maps each to its core Operators entry.
 */
enum class Operator(val value: String) {
    @JsonProperty("and")
    AND(value = "and"),

    @JsonProperty("or")
    OR(value = "or"),

    @JsonProperty("equals")
    EQUALS(value = "equals"),

    @JsonProperty("greater_than")
    GREATER_THAN(value = "greater_than"),

    @JsonProperty("greater_than_equals")
    GREATER_THAN_EQUALS(value = "greater_than_equals"),

    @JsonProperty("less_than")
    LESS_THAN(value = "less_than"),

    @JsonProperty("less_than_equals")
    LESS_THAN_EQUALS(value = "less_than_equals"),

    @JsonProperty("is_null")
    IS_NULL(value = "is_null"),

    @JsonProperty("compare")
    COMPARE(value = "compare");
}
