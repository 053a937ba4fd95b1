/*
 * Pairs a name with a condition model; Jackson leaves out null properties when writing it.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)

data class NamedCondition(
    val name: String,
    val condition: ConditionModel
) {

}
