/*
 * Shrinks a layout's height linearly from targetHeight toward zero, then hides it with GONE on the
 * last frame.
 */
package app.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

class CollapseAnimation(layout: LinearLayout, private val targetHeight: Int) : Animation() {

    private val layout: View = layout

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (interpolatedTime == 1f) {
            layout.visibility = View.GONE
        } else {
            // With targetHeight 200 and interpolatedTime 0.25, the height becomes 200 - 50 = 150.
            layout.layoutParams.height = targetHeight - (targetHeight * interpolatedTime).toInt()
            layout.requestLayout()
        }
    }

    /**
     * Returning true tells the animation framework that the view's bounds change on every frame.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
