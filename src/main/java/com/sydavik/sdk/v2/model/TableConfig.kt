/*
 * Describes a table component for JSON mapping with Jackson: it fills the shared ComponentLayout
 * fields and adds table-specific ones such as the data spec, headers, a row template, explicit
 * rows and selection settings. Property names map to snake_case keys through @JsonProperty, and
 * objectId defaults to SDKObject.TABLE.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null properties are left out when serializing, but enableSelect and objectId have non-nullable
 * types, so they are always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TableConfig(
    @JsonProperty("objectid") override val objectId: SDKObject = SDKObject.TABLE,
    override val id: String?,
    override val style: Style?,
    override val layout: Layout?,
    @JsonProperty("onclick") override val onClick: List<ActionConfigModel>?,
    override val show: ValueSpecModel?,
    override val inline: ValueSpecModel?,
    @JsonProperty(value = "is_onclick_applicable", access = JsonProperty.Access.READ_WRITE)
    override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty("focus_on") override val focusOn: ValueSpecModel?,
    val data: ValueSpecModel?,
    @JsonProperty("headers") val headers: List<TableColumn>?,
    @JsonProperty("row_data") val rowData: List<TableColumn>?,
    @JsonProperty("rows_list") val rowsList: List<List<TableColumn>>?,
    @JsonProperty("enable_select") val enableSelect: ValueSpecModel,
    @JsonProperty("select_key") val selectKey: ValueSpecModel?,
    @JsonProperty("role") val role: ValueSpecModel?,
    @JsonProperty(value="on_hide") override val onHide: List<ActionConfigModel>?
) : ComponentLayout {
    /**
     * This is written by hand, so a newly added property must also be added here to appear in the
     * output.
     */
    override fun toString(): String {
        return "TableConfig(objectId=$objectId, id=$id, style=$style, layout=$layout, onClick=$onClick, show=$show, inline=$inline, isOnclickApplicable=$isOnclickApplicable, focusOn=$focusOn, data=$data, headers=$headers, rowData=$rowData, rowsList=$rowsList, enableSelect=$enableSelect, selectKey=$selectKey, role=$role, onHide=$onHide)"
    }

}
