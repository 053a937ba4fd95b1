/*
 * Adapts StyleUtil.applyLayoutStyle into a (String) -> Unit bound to one TextConfigView.
 */
package app.ui

import app.util.StyleUtil

class StyleClassApplier(private val view: TextConfigView) : (String) -> Unit {
    override fun invoke(it: String) {
        StyleUtil.applyLayoutStyle(view, it)
    }
}
