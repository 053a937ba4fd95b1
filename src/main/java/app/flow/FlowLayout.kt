/*
 * Arranges child views in wrapping rows, start to end, moving to a new row whenever the next child
 * would cross the end edge. onMeasure measures every visible child and replays the wrapping to
 * find the furthest right edge and the final bottom, then reconciles these with the parent's
 * measure spec modes. onLayout repeats the wrapping on the final bounds, mirrors positions for
 * right-to-left direction and tags each child with its row index. In both passes the next row's
 * top is the bottom of the most recently placed child.
 */
package app.flow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.sydavik.sdk.v2.R

class FlowLayout(context: Context) : ViewGroup(context, null) {

    /**
     * Rows used by the latest layout pass: zero with no children, otherwise at least one even when
     * every child is GONE; only onLayout writes it.
     */
    private var rowCount = 0

    companion object {}

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) {
            rowCount = 0
            return
        }
        rowCount = 1
        // Compares against the RTL layout direction value; in RTL the start and end paddings swap
        // sides.
        val isRtl = ViewCompat.getLayoutDirection(this) == 1
        val startPadding = if (isRtl) paddingRight else paddingLeft
        val endPadding = if (isRtl) paddingLeft else paddingRight
        var childBottom = paddingTop
        // Right limit for children relative to this view, e.g. width 300 with end padding 10 gives
        // 290; a child at xPos 200 with start margin 8 and width 90 reaches 298 and wraps.
        val effectiveWidth = r - l - endPadding
        var xPos = startPadding
        var yPos = childBottom
        val count = childCount
        for (index in 0 until count) {
            val view = getChildAt(index)
            if (view.visibility == View.GONE) {
                // GONE children are tagged -1 and take no horizontal space.
                view.setTag(R.id.row_index_key, -1)
            } else {
                var marginLeft = 0
                var marginRight = 0
                val layoutParams = view.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    // Start and end margins follow layout direction here, while onMeasure reads
                    // the left and right margins.
                    marginLeft = MarginLayoutParamsCompat.getMarginStart(layoutParams)
                    marginRight = MarginLayoutParamsCompat.getMarginEnd(layoutParams)
                }
                // A new row starts below the last placed child when the current row is full
                if (xPos + marginLeft + view.measuredWidth > effectiveWidth) {
                    yPos = childBottom
                    rowCount++
                    xPos = startPadding
                }
                // Row index is zero-based, so children on the first row are tagged 0.
                view.setTag(R.id.row_index_key, rowCount - 1)
                val childLeft = xPos + marginLeft
                val childRight = childLeft + view.measuredWidth
                childBottom = yPos + view.measuredHeight
                if (isRtl) {
                    // Mirrors the child across effectiveWidth: left is effectiveWidth minus
                    // childRight and right is effectiveWidth minus childLeft, e.g. effectiveWidth
                    // 290, childLeft 18 and width 50 give 222 to 272.
                    view.layout(effectiveWidth - childRight, yPos, effectiveWidth - xPos - marginLeft, childBottom)
                } else {
                    view.layout(childLeft, yPos, childRight, childBottom)
                }
                // Advances past the child and both of its margins.
                xPos += view.measuredWidth + marginLeft + marginRight
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        // An UNSPECIFIED width sets no limit, so every visible child lands on one row.
        val maxWidth = if (widthMode == View.MeasureSpec.AT_MOST || widthMode == View.MeasureSpec.EXACTLY) {
            width
        } else {
            Int.MAX_VALUE
        }
        var xPos = paddingLeft
        var childBottom = paddingTop
        var yPos = childBottom
        val maxRight = maxWidth - paddingRight
        var maxChildWidth = 0
        val count = childCount
        for (index in 0 until count) {
            val view = getChildAt(index)
            if (view.visibility != View.GONE) {
                // Each child is measured with this view's own specs, not specs reduced by padding
                // or margins.
                measureChild(view, widthMeasureSpec, heightMeasureSpec)
                var leftMargin = 0
                var rightMargin = 0
                val layoutParams = view.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    leftMargin = layoutParams.leftMargin
                    rightMargin = layoutParams.rightMargin
                }
                if (xPos + leftMargin + view.measuredWidth > maxRight) {
                    xPos = paddingLeft
                    yPos = childBottom
                }
                val childRight = xPos + leftMargin + view.measuredWidth
                childBottom = yPos + view.measuredHeight
                // Keeps the furthest right edge over all rows, which becomes the content width.
                if (childRight > maxChildWidth) {
                    maxChildWidth = childRight
                }
                xPos += view.measuredWidth + leftMargin + rightMargin
                // Adds the right margin only when the last child is visible, since a GONE last
                // child never reaches this branch.
                if (index == childCount - 1) {
                    maxChildWidth += rightMargin
                }
            }
        }
        val contentWidth = maxChildWidth + paddingRight
        // Height is the bottom of the last placed child plus bottom padding; with no visible
        // children it is just the vertical padding.
        val contentHeight = childBottom + paddingBottom
        // EXACTLY keeps the spec size, AT_MOST caps the content size at it and UNSPECIFIED uses
        // the content size; e.g. content 420 under AT_MOST 300 gives 300.
        if (widthMode != View.MeasureSpec.AT_MOST) {
            if (widthMode != View.MeasureSpec.EXACTLY) {
                width = contentWidth
            }
        } else {
            width = contentWidth.coerceAtMost(width)
        }
        if (heightMode != View.MeasureSpec.AT_MOST) {
            if (heightMode != View.MeasureSpec.EXACTLY) {
                height = contentHeight
            }
        } else {
            height = contentHeight.coerceAtMost(height)
        }
        setMeasuredDimension(width, height)
    }
}
