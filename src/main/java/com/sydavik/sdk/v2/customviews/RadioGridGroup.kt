package com.sydavik.sdk.v2.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.GridLayout
import android.widget.ImageButton

import androidx.core.content.ContextCompat

import com.sydavik.sdk.v2.R
import app.util.ColorMath
import app.util.ThemeUtils

import kotlin.math.max
import kotlin.math.min

/**
 * RadioGridGroup is a radio group for ImageButton children laid out in a grid.
 * Only one button can be checked at a time.
 */
@Suppress("unused")
class RadioGridGroup :
    GridLayout {

    // holds the checked id; the selection is empty by default
    private var checkedId = NO_ID

    // notified when the checked button changes
    private var checkedChangeListener: OnCheckedChangeListener? = null

    /**
     * Used to insure that only one radio button can be checked at a time
     */
    private var childClickListener: ChildClickListener? = null

    /** Pass-through listener for hierarchy callbacks  */
    private var hierarchyListener: HierarchyChangeDelegate? = null

    private var suppressCallbacks = false

    private lateinit var checkedBackground: GradientDrawable

    interface OnCheckedChangeListener : OnClickListener {
        override fun onClick(v: View?)
    }

    constructor(context: Context) : super(context) { setupStyle()}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { setupStyle()}

    override fun onFinishInflate() {
        super.onFinishInflate()
        // re-applies the state of the already checked button
        if (checkedId != NO_ID) {
            // A pressed child added during inflation has already set checkedId. This re-applies
            // its pressed state and checked background once all children exist, then notifies the
            // listener.
            suppressCallbacks = true
            updateButtonState(checkedId, true)
            suppressCallbacks = false
            setCheckedId(checkedId)
        }
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        // Reports this class name to accessibility services instead of GridLayout.
        event.className = "com.sydavik.sdk.v2.customviews.RadioGridGroup"
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = "com.sydavik.sdk.v2.customviews.RadioGridGroup"
    }

    @Suppress("unused")
    fun checkById(id: Int){
        // Re-checking the current id does nothing. NO_ID clears the selection and still notifies
        // the listener, with a null button.
        if(id == NO_ID || id != checkedId) {
            if(checkedId != NO_ID) {
                updateButtonState(checkedId, false)
            }
            if(id != NO_ID) {
                updateButtonState(id, true)
            }
            setCheckedId(id)
        }
    }

    fun updateButtonState(id: Int,isPressed: Boolean){
        // The id must name a view in this group; a missing one throws on this non-null assignment.
        val childView: View = findViewById(id)
        if(childView is ImageButton){
            // Always resets to the unselected drawable. setCheckedId then puts the checked
            // background on the selected button, so it must run after this.
            childView.background = ContextCompat.getDrawable(context!!,R.drawable.bd_bg_popular_option_unselect)
            childView.isPressed = isPressed
        }
    }

    fun getCheckedCheckableImageButtonId(): Int{
        return checkedId
    }

    /**
     * Stores the checked id, gives that button the checked background
     * and notifies the listener.
     *
     * @param id the id of the button to select in this group
     */
    private fun setCheckedId(id: Int) {

        checkedId = id

        val button = findViewById<View>(checkedId)
        button?.background = checkedBackground

        // notifies the listener
        if (checkedChangeListener != null) {
            // The listener gets the checked button, or null when the selection was cleared.
            checkedChangeListener!!.onClick(button)
        }
    }

    /** <p>Register a callback to be invoked when the checked radio button
     * changes in this group.</p>
     *
     * @param l the callback to call on checked state change
     */
    fun setOnCheckedChangeListener(l: OnCheckedChangeListener?) {
        checkedChangeListener = l
    }

    /**
     * ViewGroup's other addView overloads end here, so any ImageButton added already pressed
     * becomes the checked one and the previous one is released.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is ImageButton) {
            if (child.isPressed) {
                suppressCallbacks = true
                if (checkedId != NO_ID) {
                    updateButtonState(checkedId, false)
                }
                suppressCallbacks = false
                setCheckedId(child.id)
            }
        }
    }

    /**
     * The framework listener stays the internal delegate, so user listeners are chained behind it
     * and children still get ids and click handling.
     */
    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener?) {
        // the user listener is delegated to our pass-through listener
        hierarchyListener!!.delegate = listener
    }

    /**
     * Builds the rounded background of the checked button and installs the listeners
     */
    private fun setupStyle() {
        val bg = GradientDrawable()
        bg.mutate()
        bg.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        bg.shape = GradientDrawable.RECTANGLE
        // Four corners, each with an x and a y radius of 8 px.
        bg.cornerRadii = floatArrayOf(8f, 8f, 8f, 8f, 8f, 8f, 8f, 8f)
        // each gradient color is the primary color lightened in HSL space
        bg.colors = IntArray(10){
            val primaryColor = ThemeUtils.getPrimaryColor(context)
            val hsl = FloatArray(3)
            val r = Color.red(primaryColor) / 255f
            val g = Color.green(primaryColor) / 255f
            val b = Color.blue(primaryColor) / 255f
            val maxChannel = max(r, max(g, b))
            val minChannel = min(r, min(g, b))
            var sum = maxChannel + minChannel
            val lightness = sum / 2f
            hsl[2] = lightness
            // Equal channels mean a grey with no hue or saturation. The s == 0 branch below then
            // copies lightness into all three channels.
            if (maxChannel == minChannel) {
                hsl[1] = 0f
                hsl[0] = 0f
            } else {
                val delta = maxChannel - minChannel
                // Above half lightness, saturation divides by 2 - max - min instead of max + min.
                if (lightness > 0.5f) {
                    sum = 2f - maxChannel - minChannel
                }
                hsl[1] = delta / sum
                if (maxChannel == r) {
                    hsl[0] = (g - b) / delta + (if (g < b) 6 else 0)
                } else if (maxChannel == g) {
                    hsl[0] = (b - r) / delta + 2f
                } else if (maxChannel == b) {
                    hsl[0] = (r - g) / delta + 4
                }
                // Hue is kept as a 0..1 fraction of the circle, which the plus and minus 1/3
                // offsets below assume.
                hsl[0] /= 6f
            }
            hsl[2] = lightness + 0.55f
            hsl[2] = max(0f, min(hsl[2], 1f))

            val l = hsl[2]
            val h = hsl[0]
            val s = hsl[1]
            val red: Float
            val green: Float
            val blue: Float
            if (s == 0f) {
                red = l
                green = l
                blue = l
            } else {
                val q = if (l < 0.5f) (1 + s) * l else l + s - s * l
                val p = 2f * l - q
                red = ColorMath.hueToRgb(p, q, h + 0.33333334f)
                green = ColorMath.hueToRgb(p, q, h)
                blue = ColorMath.hueToRgb(p, q, h - 0.33333334f)
            }

            Color.rgb(
                (red * 255f).toInt(),
                (green * 255f).toInt(),
                (blue * 255f).toInt(),
            )
        }
        // 3 px border in the primary color.
        bg.setStroke(3, ThemeUtils.getPrimaryColor(context))
        checkedBackground = bg
        childClickListener = ChildClickListener()

        // create a new pass-through listener and sets it as a super class listener
        hierarchyListener = HierarchyChangeDelegate()
        // Installs the delegate through super, because this class's override only swaps the
        // delegate's target.
        super.setOnHierarchyChangeListener(hierarchyListener)
    }

    private inner class ChildClickListener :
        OnCheckedChangeListener {
        override fun onClick(v: View?) {
            // While the flag is set, child clicks are ignored.
            if (suppressCallbacks) {
                return
            }
            suppressCallbacks = true
            if (getCheckedCheckableImageButtonId() != NO_ID) {
                updateButtonState(getCheckedCheckableImageButtonId(), false)
            }
            suppressCallbacks = false
            val id = v?.id
            // Clicked children got this listener in onChildViewAdded, after an id was ensured
            // there.
            setCheckedId(id!!)
        }
    }

    private inner class HierarchyChangeDelegate :
        OnHierarchyChangeListener {
        var delegate: OnHierarchyChangeListener? = null

        override fun onChildViewAdded(parent: View, child: View) {
            if (parent === this@RadioGridGroup && child is ImageButton) {
                val id = child.id
                // generates an id if it's missing
                if (id == NO_ID) {
                    child.setId(View.generateViewId())
                }
                child.setOnClickListener(childClickListener)
            }
            if (delegate != null) {
                delegate!!.onChildViewAdded(parent, child)
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent === this@RadioGridGroup && child is ImageButton) {
                // Removed buttons stop reporting clicks to this group.
                child.setOnClickListener(null)
                if (child.id == checkedId) {
                    checkedId = NO_ID
                }
            }
            if (delegate != null) {
                delegate!!.onChildViewRemoved(parent, child)
            }
        }
    }
}
