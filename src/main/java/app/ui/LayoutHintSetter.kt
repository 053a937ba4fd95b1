/*
 * Applies a layout hint string as a style to a countdown timer's screen.
 */
package app.ui

import app.util.StyleUtil

class LayoutHintSetter(private val parent: CountdownTimerView): (String) -> Unit {
    override fun invoke(layoutHint: String) {
        // timerScreen must be non-null whenever this is invoked, or the !! throws
        // NullPointerException.
        StyleUtil.applyLayoutStyle(parent.timerScreen!!, layoutHint)
    }
}
