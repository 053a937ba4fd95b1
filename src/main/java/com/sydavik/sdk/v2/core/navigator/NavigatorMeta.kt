/*
 * Carries one navigation notice: a move type taken from the four string constants, the resulting
 * screen, and the single-entry flag, printed over several lines.
 */
package com.sydavik.sdk.v2.core.navigator

class NavigatorMeta(
    val navigationType: String,
    val currentScreen: String,
    val isStackEmpty:Boolean
) {
    companion object {
        const val INIT = "init"
        const val BACKWARD = "backward"
        const val FORWARD = "forward"
        const val RESET = "reset"
    }

    override fun toString(): String {
        return "\n navigationType:: $navigationType\n currentScreen:: $currentScreen \n isStackEmpty:: $isStackEmpty"
    }
}
