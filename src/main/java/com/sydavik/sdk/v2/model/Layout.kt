/*
 * Pairs optional web and mobile layouts; null ones are left out when serialized.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
data class Layout(

    val web: WebLayout?,

    val mobile:MobileLayout?

)
