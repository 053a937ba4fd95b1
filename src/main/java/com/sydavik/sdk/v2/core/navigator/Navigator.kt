/*
 * Declares a screen stack with push, replace, reset, clear and back moves, a current screen, and a
 * listener list that callers modify directly.
 */
package com.sydavik.sdk.v2.core.navigator

interface Navigator {

    // Expose the listeners list
    val listeners: MutableList< NavigationListener>


    fun navigate(screenId: String)

    fun changeScreenWithStack(screenId: String)

    fun resetStack(screenId: String)

    fun clearAndSetCurrentScreen(screenId: String)

    fun back()

    val currentScreen: String

    val isStackEmpty: Boolean

    interface NavigationListener {
        fun onNavigate(navigatorMeta: NavigatorMeta)
    }
}
