/*
 * Starts collapse and expand animations on a LinearLayout, with a duration proportional to the
 * layout's height in density-independent pixels.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

object LayoutAnimations {

    fun collapse(layout: LinearLayout) {
        val height = layout.measuredHeight

        layout.alpha = 0.5f
        val animation = CollapseAnimation(layout, height)
        animation.duration =
            (height / layout.context.resources.displayMetrics.density).toLong()
        layout.startAnimation(animation)
    }

    fun expand(layout: LinearLayout) {
        layout.measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val height = layout.measuredHeight

        // Zeroes the height before making the layout visible, so the expansion starts from nothing
        // rather than flashing at full size.
        layout.layoutParams.height = 0
        layout.alpha = 1f
        layout.visibility = View.VISIBLE
        val animation = ExpandAnimation(layout, height)
        animation.duration =
            (height / layout.context.resources.displayMetrics.density).toLong()
        layout.startAnimation(animation)
    }
}
