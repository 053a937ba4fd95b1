/*
 * A view animation that grows a LinearLayout's height linearly from zero toward a target. At the
 * final frame it switches the height to wrap_content, so the layout can then size itself to its
 * content.
 */
package app.ui

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

class ExpandAnimation(
    private val layout: LinearLayout,
    private val targetHeight: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Settle on wrap_content once the animation has finished
        layout.layoutParams.height = if (interpolatedTime == 1f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (targetHeight * interpolatedTime).toInt()
        }
        layout.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        // Returning true tells the animation framework that this animation changes the view's
        // bounds.
        return true
    }
}
