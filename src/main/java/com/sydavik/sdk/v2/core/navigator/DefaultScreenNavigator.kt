/*
 * Keeps a stack of screen ids whose top is the current screen. Every mutating method edits the
 * stack first and then tells each listener through a NavigatorMeta that carries the move type, the
 * new top and whether only one entry remains. Back never removes the last entry. Clear and reset
 * both leave exactly one entry.
 */
package com.sydavik.sdk.v2.core.navigator

import com.sydavik.sdk.v2.core.navigator.NavigatorMeta.Companion.BACKWARD
import com.sydavik.sdk.v2.core.navigator.NavigatorMeta.Companion.FORWARD
import com.sydavik.sdk.v2.core.navigator.NavigatorMeta.Companion.INIT
import com.sydavik.sdk.v2.core.navigator.NavigatorMeta.Companion.RESET

class DefaultScreenNavigator(defaultScreen: String) : Navigator {

    /**
     * It is a var because navigate and changeScreenWithStack replace it with a subList view of the
     * previous list.
     */
    private var screenStack: MutableList<String> = mutableListOf()

    override val listeners = mutableListOf<Navigator.NavigationListener>()

    /**
     * Listeners is declared above and so is already an empty list here, so this INIT notice
     * reaches no listener.
     */
    init {
        screenStack.add(defaultScreen)
        // Notify initial setup after initialization.
        notify(NavigatorMeta(INIT, currentScreen, isStackEmpty))
    }

    private fun notify(navigatorMeta: NavigatorMeta) {
        listeners.forEach { it.onNavigate(navigatorMeta) }
    }

    override fun back() {
        // This guard keeps the bottom entry. On a one-screen stack, back does nothing and sends no
        // notice.
        if (screenStack.size > 1) {
            screenStack.removeAt(screenStack.size - 1)
            notify(NavigatorMeta(BACKWARD, currentScreen, isStackEmpty))
        }
    }

    override fun changeScreenWithStack(screenId: String) {
        // With a single entry the call does nothing. Otherwise a different id replaces the top:
        // [A,B] with C becomes [A,C], and navigate sends a FORWARD notice.
        if (screenStack.size > 1) {
            if (screenId != currentScreen) {
                screenStack.removeAt(screenStack.size - 1)
                navigate(screenId)
                // navigate() will notify, so no need to call notify() here.
            } else {
                // Truncate after the first occurrence of the screen, without notifying
                screenStack = screenStack.subList(0, screenStack.indexOf(screenId) + 1)
            }
        }
    }

    /**
     * Matches resetStack except that the notice type is INIT instead of RESET.
     */
    override fun clearAndSetCurrentScreen(screenId: String) {
        screenStack.clear()
        screenStack.add(screenId)
        notify(NavigatorMeta(INIT, currentScreen, isStackEmpty))
    }

    override val currentScreen: String
        get() = screenStack[screenStack.size - 1]

    /**
     * True when only the root remains: [A] gives true and [A,B] gives false.
     */
    override val isStackEmpty: Boolean
        get() = screenStack.size <= 1

    override fun navigate(screenId: String) {
        // [A,B] with C becomes [A,B,C]. For the current id, the stack is cut after its first
        // occurrence: [B,C,B] with B becomes [B]. A FORWARD notice is sent in both cases.
        if (screenId != currentScreen) {
            screenStack.add(screenId)
            notify(NavigatorMeta(FORWARD, currentScreen, isStackEmpty))
        } else {
            // Drop everything above the first occurrence of the current screen.
            screenStack = screenStack.subList(0, screenStack.indexOf(screenId) + 1)
            notify(NavigatorMeta(FORWARD, currentScreen, isStackEmpty))

        }

    }

    override fun resetStack(screenId: String) {
        screenStack.clear()
        screenStack.add(screenId)
        notify(NavigatorMeta(RESET, currentScreen, isStackEmpty))
    }


}
