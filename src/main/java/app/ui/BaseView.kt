/*
 * An abstract vertical LinearLayout base for the dynamic views that fills its parent's width,
 * wraps its content's height, and releases the subclass's reactive bindings when the view leaves
 * the window. Subclasses supply the multiplexer, and this class decides when it is unsubscribed.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer

/**
 * Base class for the dynamic views.
 *
 * Each subclass provides a [SubscriptionMultiplexer] to track its reactive bindings,
 * which are unsubscribed when the view is detached.
 */
abstract class BaseView : LinearLayout {

    /**
     * Taken from the runtime class, so each subclass gets its own simple name; it is null for
     * anonymous subclasses.
     */
    val TAG = this::class.simpleName

    /**
     * All four constructors apply the same orientation and layout params, so a change to one must
     * be copied to the others.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyle, defStyleRes) {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Must return the same multiplexer the subclass registered its watches on, or those watches
     * outlive the detach.
     */
    abstract val subscriptionMultiplexer: SubscriptionMultiplexer

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nothing here re-creates watches, and PayInFullView and ToggleView register theirs only
        // during construction, so a reattached view keeps no live bindings.
        subscriptionMultiplexer.unsubscribe()
    }
}
