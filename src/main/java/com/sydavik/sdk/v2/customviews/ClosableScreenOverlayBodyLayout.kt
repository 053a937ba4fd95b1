/*
 * Shows a stack of configured body components inside an overlay and keeps at most one of them
 * shown at a time. Each body's `show` setting becomes a `ValueSpec<Boolean>` keyed as "<id>.show".
 * When a key turns true, the scope variables of all other keys are set to false and the overlay
 * fades in. When a key turns false and no other key is still true, the overlay hides. The
 * constructors inflate the views, so `bindConfig` can be called on any instance, and calling it
 * again drops the previous watches first.
 */
package com.sydavik.sdk.v2.customviews

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.sydavik.sdk.v2.R
import app.ui.BaseView
import app.ui.ComponentWrapperView
import app.util.ViewUtils
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.SectionConfig

class ClosableScreenOverlayBodyLayout : BaseView {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Holds every watch registered in `bindConfig`; its `unsubscribe` at the start of each binding
     * stops callbacks from an earlier config.
     */
    private val multiplexer = SubscriptionMultiplexer()
    override val subscriptionMultiplexer: SubscriptionMultiplexer get() = multiplexer

    /**
     * Every constructor calls `initViews`, so the lateinit views are set before `bindConfig` or
     * `handleCloseClick` use them.
     */
    constructor(context: Context) : super(context) { initViews() }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) { initViews() }
    constructor(context: Context, attributeSet: AttributeSet, defaultStyleAttr: Int) : super(context, attributeSet, defaultStyleAttr) { initViews() }
    constructor(context: Context, attributeSet: AttributeSet, defaultStyleAttr: Int, defaultStyleRes: Int) : super(context, attributeSet, defaultStyleAttr, defaultStyleRes) { initViews() }

    private lateinit var componentsContainer: LinearLayout
    private lateinit var closeTextView: TextView
    private lateinit var closeOverlayPanel: CardView
    /**
     * Stays null until `bindConfig`; a value is null when that body has no `show` setting, and
     * such entries are skipped when evaluating but still get their scope flag reset.
     */
    private var showConditions: HashMap<String, ValueSpec<Boolean>?>?=null
    private fun initViews() {
        val view = inflate(context, R.layout.bd_layout_screen_closable_overlay_body, this)
        componentsContainer = view.findViewById(R.id.closable_overlay_body_container_ll)
        closeTextView = view.findViewById(R.id.bd_overlay_close_txt_btn)
        closeOverlayPanel = view.findViewById(R.id.close_overlay_panel)
    }

    /**
     * Stops updating after the first true value; null specs and null values count as not visible,
     * so a null or empty map gives false. Example: {a=false, b=null, c=true} returns true.
     */
    private fun isAnyComponentVisible(): Boolean{
        var isAnyComponentVisible = false
        showConditions?.forEach { (key, value) ->
            if(!isAnyComponentVisible){
                value?.value()?.let{isAnyComponentVisible = it}
            }
            TAG
            "key:: $key val:: ${value?.value()}"
        }
        TAG
        "isAnyComponentVisible:: $isAnyComponentVisible"
        return isAnyComponentVisible
    }

    fun bindConfig(sdkContext: SdkContext, config: SectionConfig) {
        TAG
        // Unsubscribing and clearing the views before rebuilding the map keeps old watches from
        // acting on the new state.
        subscriptionMultiplexer.unsubscribe()
        componentsContainer.removeAllViews()
        showConditions = hashMapOf()
        // `put` overwrites, so two bodies with the same id share one entry.
        config.body.forEach { bodyCfg ->
            showConditions?.put("${bodyCfg.id}.show",bodyCfg.show?.toValueSpec(sdkContext))
        }

        // Each condition is applied once with its current value, then watched so later changes
        // take the same path.
        showConditions?.forEach { (key,value) ->
            value?.value()?.let{
                if(it){
                    // Forcing every other key's scope variable to false leaves at most one
                    // component shown.
                    showConditions?.forEach { (keyInner) ->
                        if (key != keyInner) {
                            sdkContext.scope.variable(keyInner, DataTypes.BOOLEAN).set(false)
                        }
                    }
                    // Fades in only from GONE, so an already visible overlay does not restart its
                    // animation.
                    if(this@ClosableScreenOverlayBodyLayout.visibility == GONE) {
                        setOverlayVisible(true)
                    }
                }
                else{
                    // Hides only if no other condition is still true.
                    if(!isAnyComponentVisible()){
                        setOverlayVisible(false)
                    }
                }
            }
            value?.let {
                subscriptionMultiplexer.watch(it) { visible ->
                    if (visible) {
                        showConditions?.forEach { (keyInner) ->
                            if (key != keyInner) {
                                sdkContext.scope.variable(keyInner, DataTypes.BOOLEAN).set(false)
                            }
                        }

                        if (this@ClosableScreenOverlayBodyLayout.visibility == GONE) {
                            setOverlayVisible(true)
                        }

                    }else{
                        if(!isAnyComponentVisible()){
                            setOverlayVisible(false)
                        }
                    }
                }
            }
        }

        // Wrapper views are added after the watches exist, each built from its body config and
        // `sdkContext`.
        config.body.forEach { bodyCfg ->
            componentsContainer.addView(ComponentWrapperView(context, bodyCfg, sdkContext))
        }

        // Close button to reset visibility
        closeTextView.setOnClickListener {
            handleCloseClick(sdkContext,it)
        }

    }

    private fun handleCloseClick(sdkContext: SdkContext,v: View?) {
        // Hides at once without animation, then sets each key's scope variable to false except a
        // key equal to "dummy_id".
        this@ClosableScreenOverlayBodyLayout.visibility = GONE
        showConditions?.forEach { (key,value) ->
            if("dummy_id" != key) {
                sdkContext.scope.variable(key, DataTypes.BOOLEAN).set(false)
            }
        }
    }

    private fun setOverlayVisible(
        visible: Boolean,
    ) {
        TAG
        "showScreenOverlayBodyLayout:: $visible"
        if (visible) {
            // Alpha is zeroed before showing, so the container fades from 0 to 1 over 100 ms, with
            // its animator listener cleared. The close panel scales and fades in over 150 ms.
            alpha = 0f
            this@ClosableScreenOverlayBodyLayout.visibility = VISIBLE
            this@ClosableScreenOverlayBodyLayout.animate().alpha(1f).setDuration(100)
                .setListener(null)
            closeOverlayPanel.apply {
                visibility = VISIBLE
                alpha = 0f
                scaleX = 0f
                scaleY = 0f

                animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(150)
                    .start()
            }

            // The view's context must be an Activity; any other context makes this cast throw.
            ViewUtils.setSoftInputHidden(context as Activity)
        }

        else {
            this@ClosableScreenOverlayBodyLayout.visibility = GONE
            ViewUtils.setSoftInputAlwaysVisible(context as Activity)
        }

    }

}
