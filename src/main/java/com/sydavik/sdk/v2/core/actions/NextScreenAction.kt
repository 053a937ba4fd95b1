/*
 * Moves the SDK's navigator to a screen whose id and navigation type come from value specs in the
 * config. It completes true after the navigator call, or false when no screen id resolves.
 */
package com.sydavik.sdk.v2.core.actions

import android.content.Context

import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.model.NextScreenActionConfig

import java9.util.concurrent.CompletableFuture

internal class NextScreenAction(
    nextScreenActionConfig: NextScreenActionConfig?,
    sdkContext: SdkContext,
    context: Context
) :
    AbstractAction(nextScreenActionConfig, sdkContext, context) {

    /**
     * Both values are resolved once, when the action is constructed, so scope changes made before
     * execute runs are not seen. A null config leaves both values null.
     */
    private val screenId =
        nextScreenActionConfig
            ?.screenId
            ?.toValueSpec<Any?>(sdkContext)
            ?.value() as String?
    private val navigationType =
        nextScreenActionConfig
            ?.navigationType
            ?.toValueSpec<Any?>(sdkContext)
            ?.value() as String?

    override fun executeInternal(): CompletableFuture<Boolean> {
        when (screenId) {
            null -> result.complete(false)
            else -> {
                // An unknown or null navigationType falls back to navigate(screenId). "backward"
                // ignores screenId but still needs it to be non-null to reach this branch.
                when (navigationType) {
                    "slice" -> sdkContext.navigator.changeScreenWithStack(
                        screenId
                    )

                    "reset" -> sdkContext.navigator.clearAndSetCurrentScreen(
                        screenId
                    )

                    "backward" -> sdkContext.navigator.back()
                    else -> sdkContext.navigator.navigate(screenId)
                }
                result.complete(true)
            }
        }

        return result
    }
}
