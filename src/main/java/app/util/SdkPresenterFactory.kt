/*
 * Builds an SdkPresenter from one shared SdkCache, a repository chosen by
 * OrderInfo.config.flowType, and a DefaultSdkContext holding a fresh navigator and storage scope.
 * The two builders are identical except that one attaches a NavigatorCallback as the screen view
 * and the other passes null. Only the cache is shared between presenters.
 */
package app.util

import android.content.Context

import app.api.MandateRepository
import app.api.ModifyMandateRepository
import app.api.PaymentsRepository

import cache.SdkCache

import com.sydavik.sdk.v2.core.context.DefaultSdkContext
import com.sydavik.sdk.v2.core.navigator.DefaultScreenNavigator
import com.sydavik.sdk.v2.core.scope.ObjectNodeStoreScope
import com.sydavik.sdk.v2.model.OrderInfo
import com.sydavik.sdk.v2.ui.SdkPresenter

import ui.checkout.NavigatorCallback

fun createPresenterWithView(
    view: NavigatorCallback,
    context: Context
): SdkPresenter {
    // 1. Initialize cache (shared instance, created once under lock)
    val cache = SdkCache.instance ?: synchronized(SdkCache) {
        // Double-checked creation: the second read inside the lock stops two racing callers from
        // both constructing a cache. Only the first caller's context reaches SdkCache.
        SdkCache.instance ?: SdkCache(context).also { SdkCache.instance = it }
    }

    // 2. Create repository
    val repository = when (OrderInfo.config.flowType) {

        "emandate" -> MandateRepository()

        "modify_mandate" -> ModifyMandateRepository()

        else -> PaymentsRepository()

    }

    // 3. Create navigator
    val navigator = DefaultScreenNavigator("default_screen")

    // 4. Create storage scope
    val storageScope = ObjectNodeStoreScope()

    // 5. Create graph
    val graph = DefaultSdkContext(
        navigator = navigator,
        scope = storageScope,
        namedConditions = emptyList(),
        namedActions = emptyList()
    )


    // 6. Return SdkPresenter
    return SdkPresenter(
        screenView = view,
        context = context,
        sdkContext = graph,
        sdkService = repository,
        cacheManager = cache,
    )
}

/**
 * Same wiring as createPresenterWithView, but with no screen view attached.
 */
fun createPresenter(
    context: Context
): SdkPresenter {

    // 1. Initialize cache (shared instance, created once under lock)
    val cache = SdkCache.instance ?: synchronized(SdkCache) {
        // Reads and fills the same SdkCache.instance as createPresenterWithView, so whichever
        // builder runs first creates the cache.
        SdkCache.instance ?: SdkCache(context).also { SdkCache.instance = it }
    }

    // 2. Pick repository based on config
    val repository = when (OrderInfo.config.flowType) {
        "emandate" -> MandateRepository()
        "modify_mandate" -> ModifyMandateRepository()
        else -> PaymentsRepository()
    }

    // 3. Create navigator
    val navigator = DefaultScreenNavigator("default_screen")

    // 4. Storage scope
    val storageScope = ObjectNodeStoreScope()

    // 5. Build graph
    val graph = DefaultSdkContext(
        navigator = navigator,
        scope = storageScope,
        namedConditions = emptyList(),
        namedActions = emptyList()
    )

    // 6. Return SdkPresenter with null view
    return SdkPresenter(
        screenView = null,
        context = context,
        sdkContext = graph,
        sdkService = repository,
        cacheManager = cache,
    )
}
