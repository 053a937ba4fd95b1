/*
 * Runs actions one after another, starting each only once the previous future completes true. The
 * first false stops the chain and completes the result false.
 */
package com.sydavik.sdk.v2.core.actions

import java9.util.concurrent.CompletableFuture

class ActionSequence(val actions: List<Action> = ArrayList()) {

    private fun executeInternal(iterator: Iterator<Action>, result: CompletableFuture<Boolean>) {
        val action = iterator.next()
        val actionResult = action.execute()
        // The next step is started inside this callback, so it runs on whichever thread completed
        // the previous future.
        actionResult.thenAccept { r ->
            if (r) {
                if (iterator.hasNext())
                    executeInternal(iterator, result)
                else
                    result.complete(r)
            } else result.complete(false)
        }
    }

    fun execute(): CompletableFuture<Boolean> {
        val result: CompletableFuture<Boolean> = CompletableFuture()
        if (actions.iterator().hasNext()) {
            executeInternal(actions.iterator(), result)
        } else {
            // An empty sequence counts as success.
            result.complete(true)
        }

        return result
    }
}
