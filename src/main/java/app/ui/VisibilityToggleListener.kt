/*
 * Shows or hides a wrapper view from a boolean, running its hide action only when hiding.
 */
package app.ui

import android.view.View

internal class VisibilityToggleListener(
    private val view: ComponentWrapperView
) : Function1<Boolean, Unit> {

    override fun invoke(visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
        if (!visible) {
            view.onHideAction?.execute()
        }
    }
}
