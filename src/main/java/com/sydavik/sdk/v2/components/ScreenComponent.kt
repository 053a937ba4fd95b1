/*
 * Shows one configured screen as a fragment. The screen config is looked up by an id passed in the
 * arguments, and its named actions and conditions are added to the activity's SDK context.
 * Pre-load actions run at the end of onCreate. When the view is created, each body layout is
 * wrapped and added, then post-load actions run, and exit actions run on destroy.
 */
package com.sydavik.sdk.v2.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.ui.ComponentWrapperView
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.actions.ActionSequence
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.ScreenConfig
import com.sydavik.sdk.v2.model.toActionSequence
import com.sydavik.sdk.v2.ui.SdkActivity
import kotlin.jvm.JvmStatic

class ScreenComponent : Fragment() {

    private var config: ScreenConfig? = null
    private val subscriptionMultiplexer = SubscriptionMultiplexer()
    private lateinit var sdkContext: SdkContext
    /**
     * The reset watcher calls this. It stays null until initializeActionSequences runs, and it
     * stays null if the config has no onClick entry.
     */
    private var onclick: ActionSequence? = null
    private var preLoadActions: ActionSequence? = null
    private var postLoadActions: ActionSequence? = null
    private var onExitActions: ActionSequence? = null

    private fun initializeActionSequences() {
        // Each sequence is bound to sdkContext as it is at this call. So this must run after the
        // named actions and conditions have been applied in onCreate.
        val ctx = requireContext()
        onclick = config?.onClick?.let { it.toActionSequence(sdkContext, ctx) }
        preLoadActions = config?.preLoad?.let { it.toActionSequence(sdkContext, ctx) }
        postLoadActions = config?.postLoad?.let { it.toActionSequence(sdkContext, ctx) }
        onExitActions = config?.onExit?.let { it.toActionSequence(sdkContext, ctx) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an SdkActivity, or this cast throws.
        val activity = getActivity() as SdkActivity

        // hold a base context; we'll derive sub-contexts as we receive data/actions
        arguments?.getString(CONFIG_ID)?.let {
            config = activity.getScreenConfig(it)
        }
        sdkContext = activity.getSdkContext()
        // Each with-call's result replaces the field, so both are in place before any sequence is
        // built.
        config?.namedActions?.let { sdkContext = sdkContext.withActions(it) }
        config?.namedConditions?.let { sdkContext = sdkContext.withConditions(it) }
        val scope = sdkContext.scope
        // The key is the screen id plus ".reset", so id "home" gives "home.reset". With no config,
        // the template gives "null.reset".
        val toReset = scope.variable("${config?.id}.reset", DataTypes.BOOLEAN)

        // subscribe to the reset event
        subscriptionMultiplexer.watch(toReset) {
            onclick?.execute()
        }

        initializeActionSequences()
        // onCreate -> pre-load
        preLoadActions?.execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.bd_fragment_screen, container, false)

        val bodyContainer = view.findViewById<LinearLayout>(R.id.bd_screen_ll)
        val activity = getActivity() as SdkActivity
        val summary = "screenId: ${config?.id} bodySize: ${config?.body?.size}"
        // use configs
        config?.let {
            // The context is extended again here, and the views and overlays below receive this
            // one. The sequences built in onCreate keep the earlier context.
            it.namedConditions?.let { c -> sdkContext = sdkContext.withConditions(c) }
            it.namedActions?.let { a -> sdkContext = sdkContext.withActions(a) }
            // --- padding setup ---
            it.style?.let { stlye ->
                stlye.padding?.let { pad ->
                    bodyContainer.setPadding(
                        pad.left.toInt(),
                        pad.top.toInt(),
                        pad.right.toInt(),
                        pad.bottom.toInt()
                    )
                    bodyContainer.requestLayout()
                }
            }
            it.body?.let { body ->
                body.forEach { layout ->
                    bodyContainer.addView(ComponentWrapperView(requireContext(), layout, sdkContext))
                }
            }
            // The loader is hidden only when a config was found.
            activity.hideLoader()
        }

        config?.overlayBody?.let {
            val overlay = activity.screenOverlayBodyLayout
            // The double-bang cannot fail here, because the surrounding let already saw a non-null
            // value in the same field.
            overlay.bindConfig(sdkContext, config?.overlayBody!!)
        }

        config?.closableOverlayBody?.let {
            val overlay = activity.closableScreenOverlayBodyLayout
            overlay.bindConfig(sdkContext, config?.closableOverlayBody!!)
        }
        // onView -> post-load
        postLoadActions?.execute()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exit actions run after the base class has done its own teardown.
        onExitActions?.execute()
    }

    companion object {
        private const val CONFIG_ID = "configId"
        private val TAG = ScreenComponent::class.simpleName

        @JvmStatic
        fun newInstance(configId: String): ScreenComponent {
            val fragment = ScreenComponent()
            val bundle = Bundle()
            // The framework keeps fragment arguments when it recreates the fragment, so onCreate
            // can look up the config again by this id.
            bundle.putString(CONFIG_ID, configId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
