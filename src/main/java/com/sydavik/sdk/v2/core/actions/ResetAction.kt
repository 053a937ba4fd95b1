/*
 * Sets the scope boolean "<field>.reset" to true for each configured field, so "amount" gives
 * "amount.reset". It then returns the result already completed with true, with nothing
 * asynchronous.
 */
package com.sydavik.sdk.v2.core.actions

import android.content.Context
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.ResetActionConfig
import java9.util.concurrent.CompletableFuture

class ResetAction(private val resetActionConfig: ResetActionConfig, sdkContext: SdkContext, context: Context) :
    AbstractAction(resetActionConfig, sdkContext, context) {
    private fun setResetValue(field: String) {
        sdkContext.scope.set("${field}.reset", DataTypes.BOOLEAN, true)
    }

    override fun executeInternal(): CompletableFuture<Boolean> {
        for (resetField in resetActionConfig.resetFields) {
            setResetValue(resetField)
        }
        return result.preCompleted(true)
    }
}
