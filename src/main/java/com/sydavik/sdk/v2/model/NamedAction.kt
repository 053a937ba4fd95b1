/*
 * Pairs a name with an action config; Jackson leaves out null properties when writing it.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
data class NamedAction(
   val name: String,
    val action: ActionConfigModel
) {
  }
