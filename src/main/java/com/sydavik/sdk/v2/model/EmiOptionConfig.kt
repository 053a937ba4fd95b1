/*
 * Holds the JSON-mapped settings of one EMI option component and exposes the shared component
 * fields through the ComponentLayout interface. Jackson binds the snake_case JSON keys to the
 * Kotlin properties through the JsonProperty names. Label, imgSrc, tenure and tenureLabel are
 * non-nullable, while the other option fields may be null. When objectId is omitted in a Kotlin
 * constructor call, it takes SDKObject.EMI_OPTION.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * On serialization, Jackson omits every property whose value is null, so unset optional fields
 * produce no keys rather than explicit nulls.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public data class EmiOptionConfig(
    @JsonProperty("objectid")
    public override val objectId: SDKObject = SDKObject.EMI_OPTION,
    public override val id: String,
    public override val style: Style?,
    public override val layout: Layout?,
    @JsonProperty("onclick")
    public override val onClick: List<ActionConfigModel>?,
    public override val show: ValueSpecModel?,
    public override val inline: ValueSpecModel?,
    @JsonProperty(value = "is_onclick_applicable", access = JsonProperty.Access.READ_WRITE)
    public override val isOnclickApplicable: ValueSpecModel?,
    @JsonProperty(value = "focus_on")
    public override val focusOn: ValueSpecModel?,
    @JsonProperty("option_id")
    public val optionId: ValueSpecModel?,
    public val label: ValueSpecModel,
    @JsonProperty("imgsrc")
    public val imgSrc: ValueSpecModel,
    public val tenure: ValueSpecModel,
    @JsonProperty("emi_valid")
    public val emiValid: ValueSpecModel?,
    @JsonProperty("min_amount")
    public val minAmount: ValueSpecModel?,
    @JsonProperty("option_value")
    public val optionValue: ValueSpecModel?,
    @JsonProperty("tenure_label")
    public val tenureLabel: ValueSpecModel,
    @JsonProperty("on_hide")
    public override val onHide: List<ActionConfigModel>?
) : ComponentLayout
