/*
 * When invoked with true, turns the wrapper's container into a horizontal, top-aligned
 * LinearLayout; false changes nothing.
 */
package app.ui

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.sydavik.sdk.v2.model.SDKObject

internal class LayoutOrientationSetter(
    private val view: ComponentWrapperView
) : Function1<Boolean, Unit> {

    override fun invoke(visible: Boolean) {
        if (visible) {
            val linear = view.container as LinearLayout
            linear.orientation = LinearLayout.HORIZONTAL
            linear.gravity = Gravity.NO_GRAVITY or Gravity.TOP
            // List components also get wrap-content width and height so the row is sized by its
            // children.
            if (view.layout.objectId == SDKObject.LIST) {
                linear.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }
}
