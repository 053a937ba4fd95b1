/*
 * Groups padding, margin, alignment and a list of StyleProperty name-value pairs under the key
 * propertylist. NON_NULL leaves unset parts out of written JSON.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class Style (

    @JsonProperty("padding")
    val padding : Padding?,

    @JsonProperty("margin")
    val margin : Margin?,

    @JsonProperty("align")
    val align : Align?,

    @JsonProperty("propertylist")
    val propertyList : List<StyleProperty>?
)
