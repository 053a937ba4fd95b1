/*
 * Holds the configuration of a pay option component that Jackson reads from and writes to JSON. It
 * implements ComponentLayout, and its objectId defaults to SDKObject.PAY_OPTION when built in
 * Kotlin. It adds payment category, label, image source and icon size fields, each a
 * ValueSpecModel. JsonProperty maps JSON keys such as objectid, is_onclick_applicable and imgsrc
 * onto the Kotlin property names.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null properties are left out when this is serialized, so unset optional fields such as style or
 * onclick produce no key rather than a JSON null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PayOptionConfig (@JsonProperty("objectid") override val objectId:SDKObject = SDKObject.PAY_OPTION,
                            override val id : ValueSpecModel,
                            override val style: Style?,
                            override val layout: Layout?,
                            @JsonProperty(access = JsonProperty.Access.READ_WRITE,value = "is_onclick_applicable") override val isOnclickApplicable: ValueSpecModel?,
                            @JsonProperty("focus_on") override val focusOn : ValueSpecModel?,
                            @JsonProperty("payment_category") val paymentCategory : ValueSpecModel?,
                            @JsonProperty("onclick") override val onClick : List<ActionConfigModel>?,
                            override val show : ValueSpecModel?,
                            override val inline : ValueSpecModel?,
                            @JsonProperty("label") val label : ValueSpecModel?,
                            @JsonProperty("imgsrc") val imgSrc : ValueSpecModel?,
                            @JsonProperty("icon_height") val iconHeight : ValueSpecModel?,
                            @JsonProperty("icon_width") val iconWidth : ValueSpecModel?,
                            @JsonProperty("on_hide") override val onHide: List<ActionConfigModel>?) : ComponentLayout {

}
