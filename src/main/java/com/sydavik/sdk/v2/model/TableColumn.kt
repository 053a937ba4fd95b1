/*
 * A table column whose content is a required SectionConfig, with optional width and col_span value
 * specs omitted when null.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class TableColumn(

    @JsonProperty("data_config")
    val dataConfig: SectionConfig,

    @JsonProperty("width")
    val width: ValueSpecModel?,

    @JsonProperty("col_span")
    val colSpan: ValueSpecModel?
)
