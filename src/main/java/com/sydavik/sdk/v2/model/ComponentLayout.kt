/*
 * Extends Component with the layout, visibility, focus, inline and click/hide action specs shared
 * by laid-out components, all nullable.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
interface ComponentLayout : Component {
    override val id: Any?
    override val style: Style?
    val layout: Layout?
    val show: ValueSpecModel?
    val isOnclickApplicable: ValueSpecModel?
    val focusOn: ValueSpecModel?
    val onHide: List<ActionConfigModel>?
    val onClick: List<ActionConfigModel>?
    val inline: ValueSpecModel?
}
