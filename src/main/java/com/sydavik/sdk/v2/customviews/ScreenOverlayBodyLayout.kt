/*
 * Hosts a full-screen overlay whose body is a list of configured components, each of which may
 * carry a boolean show spec. bindConfig rebuilds the component views and registers each spec under
 * the key "<id>.show". It applies the spec's current value and then watches it for changes. When
 * one spec turns true, every other key's scope variable is set false, so at most one component
 * stays shown, and the overlay fades in. When a spec turns false and none stays true, the overlay
 * is hidden.
 */
package com.sydavik.sdk.v2.customviews

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ScrollView

import app.ui.BaseView
import app.ui.ComponentWrapperView

import app.util.ViewUtils

import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.SectionConfig

class ScreenOverlayBodyLayout : BaseView {

    private lateinit var overlayBodyComponentsContainerLl: LinearLayout
    private lateinit var overlayPanel: ScrollView
    /**
     * Null until bindConfig runs, so isAnyComponentVisible reports false before then. A component
     * with no show spec is kept with a null value and is never watched.
     */
    private var visibilitySpecs: HashMap<String, ValueSpec<Boolean>?>? = null

    /**
     * Returned by subscriptionMultiplexer and cleared at the start of each bindConfig, so watches
     * from an earlier config stop firing.
     */
    private val subscriptions = SubscriptionMultiplexer()

    override val subscriptionMultiplexer get() = subscriptions

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultStyleAttr: Int)
            : super(context, attributeSet, defaultStyleAttr) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultStyleAttr: Int, defaultStyleRes: Int)
            : super(context, attributeSet, defaultStyleAttr, defaultStyleRes) {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.bd_layout_screen_overlay_body, this).apply {
            overlayBodyComponentsContainerLl = findViewById(R.id.overlay_body_container_ll)
            overlayPanel =  findViewById(R.id.overlay_panel)
        }

    }

    fun bindConfig(sdkContext: SdkContext, config: SectionConfig) {

        TAG
        subscriptions.unsubscribe()
        overlayBodyComponentsContainerLl.removeAllViews()

        visibilitySpecs = HashMap()
        // Components that share an id collapse to one entry, with the later spec replacing the
        // earlier one.
        config.body.forEach {
            val key = "${it.id}.show"
            val spec = it.show?.toValueSpec<Boolean>(sdkContext)
            visibilitySpecs?.put(key, spec)
        }

        // HashMap order is unspecified, so when several specs start true, their initial values are
        // not applied in config order.
        visibilitySpecs?.forEach { (key, spec) ->
            if (spec != null) {
                (spec.value() as Boolean?)?.let {
                    onComponentVisibilityChanged(key, it, sdkContext)
                }

                subscriptions.watch(spec) {
                    onComponentVisibilityChanged(key, it as Boolean, sdkContext)
                }
            }
        }

        config.body.forEach {
            overlayBodyComponentsContainerLl.addView(
                ComponentWrapperView(
                    context, it, sdkContext
                )
            )
        }
    }

    /**
     * Stops checking once one spec reads true. Null specs and null values count as not visible.
     */
    private fun isAnyComponentVisible(): Boolean {
        var isAnyVisible = false
        visibilitySpecs?.forEach { (key, spec) ->
            if (!isAnyVisible) spec?.let {
                val isVisible = it.value() as Boolean?
                if (isVisible != null) isAnyVisible = isVisible
            }
            TAG
            val entryMessage = "key:: $key val:: ${spec?.value() as Boolean?}"
        }
        TAG
        val resultMessage = "isAnyComponentVisible:: $isAnyVisible"
        return isAnyVisible
    }


    private fun onComponentVisibilityChanged(
        componentKey: String,
        visible: Boolean,
        sdkContext: SdkContext
    ) {
        if (visible) {
            visibilitySpecs?.forEach { (key, _) ->
                if (componentKey != key) {
                    //set everything to false
                    sdkContext.scope.variable(
                        key, DataTypes.BOOLEAN
                    ).set((false))
                }
            }
            //show overlay if not showing
            if (visibility == GONE) {
                // Runs only when the overlay is GONE, so a visible overlay is not faded in again
                // when another component takes over.
                setOverlayVisible(true)
            }
        } else if (!isAnyComponentVisible()) {
            //hide overlay if no more components are visible
            setOverlayVisible(false)
        }
    }

    /**
     * The context must be an Activity, or the casts throw. Showing starts from alpha 0 and fades
     * to 1 over 100 ms while the panel slides up; hiding is immediate. setListener(null) drops any
     * listener left on the view's animator.
     */
    fun setOverlayVisible(showScreenOverlayBodyLayout: Boolean) {

        TAG
        val message = "showScreenOverlayBodyLayout:: $showScreenOverlayBodyLayout"
        if (showScreenOverlayBodyLayout) {

            alpha = 0.0f
            visibility = VISIBLE
            animate().alpha(1.0f).setDuration(100).setListener(null)

            overlayPanel.let {
                it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.view_slide_up))
            }
            ViewUtils.setSoftInputHidden(context as Activity)
        } else {
            visibility = GONE

            ViewUtils.setSoftInputAlwaysVisible(context as Activity)
        }
    }

    companion object {
        const val OVERLAY_FLAG = 0
    }
}
