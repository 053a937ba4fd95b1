/*
 * A Jackson-mapped trio of value specs, all non-null, for a query list, its key and the key's
 * value.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
 data class QueryList(
    @JsonProperty("query_list") val queryList: ValueSpecModel,
    @JsonProperty("query_key") val queryKey: ValueSpecModel,
    @JsonProperty(value = "query_key_value", access = JsonProperty.Access.READ_WRITE) val queryKeyValue : ValueSpecModel
)
