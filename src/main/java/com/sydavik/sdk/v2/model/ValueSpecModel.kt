/*
 * Deserializes a value description from JSON and turns it into a runtime ValueSpec. toValueSpec
 * checks the variant fields in a fixed order and builds from the first one that is set. Nested
 * models are converted recursively with the same SdkContext. If no variant matches, it throws.
 */
package com.sydavik.sdk.v2.model

import com.sydavik.sdk.v2.core.CaseWhenValueSpec
import com.sydavik.sdk.v2.core.Condition
import com.sydavik.sdk.v2.core.ConditionValueSpec
import com.sydavik.sdk.v2.core.ConstantValueSpec
import com.sydavik.sdk.v2.core.FormatType
import com.sydavik.sdk.v2.core.FormatTypes
import com.sydavik.sdk.v2.core.FormattedValueSpec
import com.sydavik.sdk.v2.core.QueryListValueSpec
import com.sydavik.sdk.v2.core.RefValueSpec
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.When
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataType
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

@JsonInclude(JsonInclude.Include.NON_NULL)
data class ValueSpecModel(
    @JsonProperty("objectid")
    val objectId: SDKObject = SDKObject.VALUE_SPEC,
    @JsonProperty("datatype")
    val dataType: ValueSpecDataType,
    @JsonProperty("ref")
    val ref: Ref?,
    @JsonProperty("query_list")
    val queryList: QueryList?,
    @JsonProperty("casewhen")
    val caseWhen: CaseWhenModel?,
    @JsonProperty("constant")
    val constant: ConstantModel?,
    @JsonProperty("condition")
    val condition: ConditionModel?,
    @JsonProperty("formattedvaluespec")
    val formattedValueSpec: FormattedValueSpecModel?
) {
    /**
     * Order decides ties: if both ref (with a path) and constant are set, ref wins. A ref whose
     * path is null falls through to the later branches. The final cast to ValueSpec<T> is
     * unchecked, so a wrong T only shows up when the value is used.
     */
    fun <T> toValueSpec(sdkContext: SdkContext): ValueSpec<T> {
        return when {
            // The path is resolved against sdkContext.scope, and its type comes from getDataType.
            ref != null && ref.path != null -> RefValueSpec(
                sdkContext.scope,
                ref.path,
                getDataType(dataType) as DataType<T>
            )

            constant != null -> {
                // For JSON, the raw constant is turned into a JsonNode tree so that it matches the
                // JSONNODE data type used for refs.
                if (dataType == ValueSpecDataType.JSON) {

                    val node = JsonUtil.valueToTree(constant.value)
                    ConstantValueSpec(node)
                } else
                    ConstantValueSpec(constant.value)
            }

            condition != null -> ConditionValueSpec(condition.toCondition(sdkContext))
            formattedValueSpec != null -> FormattedValueSpec(
                formattedValueSpec.value.toValueSpec(sdkContext),
                FormatTypes.getFormat(formattedValueSpec.formatType) as FormatType<T>
            )

            caseWhen != null -> {
                // cases are built before the condition value spec
                val cases = caseWhen.cases.map {
                    When(
                        it.value.toValueSpec<T>(sdkContext),
                        it.then.toValueSpec<T>(sdkContext)
                    )
                }
                // A missing defaultCase is passed as null.
                CaseWhenValueSpec(
                    caseWhen.conditionOn.toValueSpec<T>(sdkContext),
                    cases, caseWhen.defaultCase?.toValueSpec<T>(sdkContext)
                )
            }

            queryList != null -> QueryListValueSpec(
                queryList.queryList.toValueSpec<T>(sdkContext),
                queryList.queryKey.toValueSpec<T>(sdkContext),
                queryList.queryKeyValue.toValueSpec<T>(sdkContext)
            )

            else -> {
                // Error is not an Exception subclass, so callers catching Exception will not stop
                // it.
                throw Error("Error while parsing to ValueSpecModel $this")
            }
        } as ValueSpec<T>
    }

    /**
     * A null or unlisted datatype falls back to STRING.
     */
    private fun getDataType(dataType: ValueSpecDataType?): DataType<out Any?> = when (dataType) {
        ValueSpecDataType.BOOLEAN -> DataTypes.BOOLEAN
        ValueSpecDataType.INTEGER -> DataTypes.INT
        ValueSpecDataType.STRING -> DataTypes.STRING
        ValueSpecDataType.JSON -> DataTypes.JSONNODE
        ValueSpecDataType.DOUBLE -> DataTypes.DOUBLE
        else -> DataTypes.STRING
    }

    /**
     * Only objectid, datatype, ref, constant and condition are printed, so the message at the
     * throw does not show queryList, caseWhen or formattedValueSpec.
     */
    override fun toString(): String {
        return "ValueSpecModel(objectid=$objectId, datatype=$dataType, ref=$ref, constant=$constant, condition=$condition)"
    }
}
