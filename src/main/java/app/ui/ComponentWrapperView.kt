/*
 * Creates a child view for an SDK component layout, wraps it, and applies the component's weight,
 * padding, margin, alignment, orientation, visibility and click behaviour to the pair. The
 * constructor runs applyLayout once. Each ValueSpec is applied with its current value and then
 * watched through the subscriptionMultiplexer, so later scope changes update the container's
 * orientation, this view's visibility and its clickability. A click raises clearResponderFocus and
 * disables the view. For a PayOptionConfig it also stores the payment category as paymentFlowType.
 * It then runs the onClick action sequence and re-enables the view when that sequence completes.
 */
package app.ui

import android.content.Context
import android.widget.LinearLayout
import app.util.ImageLoader
import app.util.ViewUtils
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.ComponentLayout
import com.sydavik.sdk.v2.model.PayOptionConfig
import com.sydavik.sdk.v2.model.SDKObject
import com.sydavik.sdk.v2.model.toActionSequence

/**
 * Wrapper view for SDK components with layout and behavior support.
 */
class ComponentWrapperView(context: Context, internal val layout: ComponentLayout, private val sdkContext: SdkContext, private val indented: Boolean, private val useDefaultLayout: Boolean) : BaseView(context) {

    /**
     * Defaults indented and useDefaultLayout to false.
     */
    constructor(context: Context, layout: ComponentLayout, sdkContext: SdkContext) : this(context, layout, sdkContext, false, false)

    override val subscriptionMultiplexer = SubscriptionMultiplexer()
    /**
     * Built from the same layout. It is cast to LinearLayout by the alignment and inline steps,
     * and it is added as the only child at the end of applyLayout.
     */
    internal val container: BaseView? = ViewUtils.createComponentView(context, layout, sdkContext)
    /**
     * A shared scope flag that every click sets to true.
     */
    private val clearResponderFocusVariable = sdkContext.scope.variable("clearResponderFocus", DataTypes.BOOLEAN)
    
    /**
     * This is null when the layout has no show or inline entry, and the matching step in
     * applyLayout is then skipped.
     */
    private val showSpec: ValueSpec<Boolean>? = layout.show?.toValueSpec(sdkContext)
    private val inlineSpec: ValueSpec<Boolean>? = layout.inline?.toValueSpec(sdkContext)
    /**
     * When this is null, updateClickable never installs a listener, whatever the clickable flag
     * says.
     */
    private val onClickAction = layout.onClick?.let { toActionSequence(it, sdkContext, context) }

    /**
     * Starts true, so a layout with an onClick action and no isOnclickApplicable spec is
     * clickable.
     */
    internal var clickable = true

    internal val onHideAction = layout.onHide?.let { toActionSequence(it, sdkContext, context) }

    init {
        applyLayout()
    }


    fun applyLayout() {
        // Indentation
        if (indented) {
            val params = layoutParams as MarginLayoutParams
            // Raw pixels, not converted from dp. A portrait weight replaces the params object
            // below, and a style margin overwrites leftMargin.
            params.leftMargin = 40
        }

        // Wrap content when no weight is configured
        if (useDefaultLayout && layout.layout?.mobile?.portrait == null) {
            // Applies only when no portrait weight is set, because the weight step below would
            // replace these params anyway.
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            gravity = android.view.Gravity.CENTER_VERTICAL
        }

        // Weight
        layout.layout?.mobile?.portrait?.let { weight ->
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, weight.toFloat())
        }

        // Padding
        layout.style?.padding?.let { padding ->
            val left = ImageLoader.dpToPx(context, padding.left.toInt())
            // Each side is converted from dp separately before setPadding.
            val top = ImageLoader.dpToPx(context, padding.top.toInt())
            val right = ImageLoader.dpToPx(context, padding.right.toInt())
            val bottom = ImageLoader.dpToPx(context, padding.bottom.toInt())
            setPadding(left, top, right, bottom)
        }

        // Margin
        layout.style?.margin?.let { margin ->
            val params = layoutParams as MarginLayoutParams
            // Writes into whichever params the indent or weight steps left. Any indent left margin
            // is overwritten here.
            params.leftMargin = ImageLoader.dpToPx(context, margin.left.toInt())
            params.topMargin = ImageLoader.dpToPx(context, margin.top.toInt())
            params.rightMargin = ImageLoader.dpToPx(context, margin.right.toInt())
            params.bottomMargin = ImageLoader.dpToPx(context, margin.bottom.toInt())
        }

        // Alignment
        val align = layout.style?.align?.items
        // Only "center" and "right" are handled. Other values leave the gravity and the
        // container's params as they are. The container is wrapped in content-sized params so this
        // view's gravity can position it.
        if (align == "center") {
            (container as LinearLayout).layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            gravity = android.view.Gravity.CENTER
        } else if (align == "right") {
            (container as LinearLayout).layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            gravity = android.view.Gravity.RIGHT
        }

        // Inline / Orientation
        inlineSpec?.let { spec ->
            spec.value()?.let { inline ->
                if (inline) {
                    (container as LinearLayout).apply {
                        // Only a true initial value changes the container. False or null leaves
                        // its existing orientation until the watcher fires.
                        orientation = HORIZONTAL
                        gravity = android.view.Gravity.TOP
                        if (layout.objectId == SDKObject.LIST) {
                            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        }
                    }
                }
            }
            // The watcher handles both directions: false switches to vertical and clears gravity
            // to 0. The LIST wrap-content params are only set for true and are not undone when
            // inline turns false.
            subscriptionMultiplexer.watch(spec) { inline ->
                (container as LinearLayout).apply {
                    orientation = if (inline) HORIZONTAL else VERTICAL
                    gravity = if (inline) android.view.Gravity.TOP else 0
                    if (inline && layout.objectId == SDKObject.LIST) {
                        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    }
                }
            }
        }

        // Show / Visibility
        showSpec?.let { spec ->
            visibility = if (spec.value() == true) VISIBLE else GONE
            // Initially a null or false value hides the view with GONE, since only true counts as
            // shown.
            subscriptionMultiplexer.watch(spec) { show ->
                visibility = if (show) VISIBLE else GONE
            }
        }

        // Clickable
        val clickableSpec: ValueSpec<Boolean>? = layout.isOnclickApplicable?.toValueSpec(sdkContext)
        clickableSpec?.let { spec ->
            spec.value()?.let { clk -> clickable = clk }
            subscriptionMultiplexer.watch(spec) { clk ->
                clickable = clk
                // Each change re-applies the listener and background for the new flag.
                updateClickable()
            }
        }

        updateClickable()

        addView(container)
    }

    /**
     * Safe to call repeatedly: it either installs the click listener and background or removes the
     * listener and clears clickability.
     */
    fun updateClickable() {
        if (clickable && onClickAction != null) {
            isClickable = true
            ViewUtils.applyClickBackground(this)
            setOnClickListener { view ->
                clearResponderFocusVariable.set(true)
                // Keeps repeated taps out until the action sequence finishes.
                ViewUtils.disableView(view)
                if (layout is PayOptionConfig) {
                    // Evaluated on each click, so the category stored is the one current at tap
                    // time.
                    val categorySpec: ValueSpec<String>? = layout.paymentCategory?.toValueSpec(sdkContext)
                    categorySpec?.value()?.let { category ->
                        sdkContext.scope.set("paymentFlowType", DataTypes.STRING, category)
                    }
                }
                // The view is re-enabled from the stage that execute returns.
                onClickAction.execute().thenAccept {
                    view.isEnabled = true
                }
            }
        } else {
            setOnClickListener(null)
            isClickable = false
        }
    }
}
