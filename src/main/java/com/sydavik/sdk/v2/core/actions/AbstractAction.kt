/*
 * Base for actions that wraps a subclass's executeInternal outcome with optional success criteria
 * and follow-up sequences. Construction converts the config's onFailure, onSuccess and
 * successCriteria once. execute runs executeInternal and lets successCriteria veto a true result.
 * It then runs onSuccess or onFailure to match, and completes its returned future only after that
 * sequence finishes.
 */
package com.sydavik.sdk.v2.core.actions

import android.content.Context
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.model.ActionConfig
import com.sydavik.sdk.v2.model.toActionSequence
import java9.util.concurrent.CompletableFuture

abstract class AbstractAction(val config: ActionConfig?, val sdkContext: SdkContext, val context: Context) :
    Action {
    val TAG: String? = this::class.simpleName
    private var onFailure: ActionSequence? = null
    private var onSuccess: ActionSequence? = null
    private var successCriteria: ValueSpec<Boolean>? = null

    /**
     * Assigned on each execute, so reading result before the first execute throws for an
     * uninitialized lateinit.
     */
    private lateinit var iResult: CompletableFuture<Boolean>

    init {
        config?.onFailure?.also { onFailure = it.toActionSequence(sdkContext, context) }
        config?.onSuccess?.also { onSuccess = it.toActionSequence(sdkContext, context) }
        config?.successCriteria?.also { successCriteria = it.toValueSpec(sdkContext) }
    }

    override fun execute(): CompletableFuture<Boolean> {
        val result = CompletableFuture<Boolean>()
        // This creates a fresh future on every execute, so result gives the latest run's
        // future.
        iResult = CompletableFuture()
        val resultFromParent: CompletableFuture<Boolean> = executeInternal()

        resultFromParent
            .thenAccept {
                // A null parent result completes false directly, and onFailure does not run in
                // that case.
                if (it != null) {
                    var resultInternal: Boolean = it
                    if (resultInternal && successCriteria != null) {
                        // Criteria are checked only after a true result; a null criteria value
                        // counts as failure, so true becomes false.
                        resultInternal = successCriteria?.value() ?: false
                    }

                    if (resultInternal && onSuccess != null) {
                        onSuccess!!.execute().thenAccept {
                            result.complete(resultInternal)
                        }
                    } else if (!resultInternal && onFailure != null) {
                        // The follow-up sequence's own outcome is ignored; the action still
                        // reports resultInternal.
                        onFailure!!.execute().thenAccept {
                            result.complete(resultInternal)
                        }
                    } else
                        result.complete(resultInternal)
                } else result.complete(false)
            }

        return result
    }

    /**
     * The receiver future is ignored; this returns a new future already completed with t.
     */
    infix fun <T> CompletableFuture<T>.preCompleted(t: T): CompletableFuture<T> {
        return CompletableFuture.completedFuture(t)
    }

    @JvmName("preCompletedOf")
    fun <T> preCompleted(future: CompletableFuture<T>, t: T): CompletableFuture<T> = future.preCompleted(t)

    abstract fun executeInternal(): CompletableFuture<Boolean>

    val result: CompletableFuture<Boolean>
        get() = iResult
}
