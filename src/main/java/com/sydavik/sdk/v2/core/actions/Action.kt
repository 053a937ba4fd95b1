/*
 * Runs work asynchronously, reporting through a future whether it succeeded.
 */
package com.sydavik.sdk.v2.core.actions

import java9.util.concurrent.CompletableFuture

interface Action {
    fun execute(): CompletableFuture<Boolean>
}
