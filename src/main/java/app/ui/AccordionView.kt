/*
 * Builds a collapsible panel from an AccordionConfig: a clickable header, either a nested section
 * or a text title, sits above a scrollable inner section that expands or collapses. Config values
 * become live specs. Their changes reach this view through one SubscriptionMultiplexer and update
 * the title, the layout style and the open state. The open state is kept in the opened flag, and
 * every change to it is drawn by applyOpenState. Accordions sharing a scope coordinate through the
 * current_panel_opened variable: a click publishes this panel's id, and each accordion watching
 * that variable collapses when the published id differs from its own.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.util.StyleUtil
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.AccordionConfig
import com.sydavik.sdk.v2.model.toActionSequence

/**
 * Accordion UI component.
 *
 * Structure:
 * - Title or front panel (click to toggle)
 * - Inner panel (expanded content)
 */
class AccordionView(
    context: Context,
    val config: AccordionConfig,
    val sdkContext: SdkContext
) : BaseView(context) {

    private val scrollPanel: ScrollView

    private val titleView: TextView
    private val contentLayout: LinearLayout
    private val frontPanelLayout: LinearLayout


    /**
     * Each assignment is followed by applyOpenState, and clicks flip this value, so it must stay
     * in step with what is drawn.
     */
    private var opened = false

    private val multiplexer = SubscriptionMultiplexer()

    override val subscriptionMultiplexer get() = multiplexer

    private val frontPanelConfig = config.frontPanelTitle

    /**
     * Null when the config has no front panel title; bindState then leaves the title view
     * untouched.
     */
    private val titleSpec =
        frontPanelConfig?.title?.toValueSpec<String>(sdkContext)
    private val roleSpec = config.role?.toValueSpec<String>(sdkContext)


    private val initialStateSpec =
        config.initialAccordionState
            ?.toValueSpec<Boolean>(sdkContext)

    private val frontPanelIdSpec =
        config.frontPanelId
            ?.toValueSpec<String>(sdkContext)

    /**
     * Holds the id of the last clicked panel; toggle and onFrontPanelClick write it and bindState
     * watches it.
     */
    private val openedPanelVar =
        sdkContext.scope
            .variable("current_panel_opened", DataTypes.STRING)

    /**
     * Built once at construction and run only when a click opens the panel, never when it closes
     * or is opened by a state watch.
     */
    private val onSelectAction =
        config.onSelect?.toActionSequence(
            sdkContext,
            context
        )

    /**
     * Properties declared above are initialized before this block, so the specs and the action
     * already exist when bindState runs.
     */
    init {

        // Inflating first attaches the layout under this view, so the lookups below can find their
        // ids.
        View.inflate(
            context,
            R.layout.bd_layout_accordian,
            this
        )

        contentLayout = rootView.findViewById(R.id.accordian_content)
        val headerLayout: LinearLayout = rootView.findViewById(R.id.accordian_header)
        titleView = rootView.findViewById(R.id.accordian_title)
        scrollPanel = rootView.findViewById(R.id.accordian_panel)
        val scrollFrontPanel: ScrollView = rootView.findViewById(R.id.accordian_front_panel)
        frontPanelLayout = rootView.findViewById(R.id.accordian_front_panel_ll)

        // Must follow the lookups, since it writes to these views and installs listeners on them.
        bindState()

        config.childComponents?.let { states ->

            multiplexer.watchAll(
                    states.map { it.toValueSpec<Boolean>(sdkContext) }
                ) { allOpen ->
                // message is built but not logged
                TAG
                val message = "watch : $allOpen"
                // Child state can only change a closed panel; while opened is true the callback
                // does nothing, so a panel that is already open is never closed from here.
                if(!opened) {
                    opened = allOpen
                    applyOpenState(allOpen)
                }
            }
        }



    }

    private fun bindState() {

        // ---------------- Title / Front Panel ----------------
        frontPanelConfig?.frontPanel?.let {

            // A nested front panel replaces the text title; the elvis branch runs only when there
            // is no front panel, because the Unit result of addView is never null.
            frontPanelLayout.addView(
                SectionView(context, it, sdkContext)
            )

        } ?: frontPanelConfig?.title?.let {

            titleSpec?.let { spec ->

                titleView.text =  spec.value()
                // Made visible only in this branch, so no title is shown when a front panel exists
                // or no title is configured.
                titleView.visibility = VISIBLE

                multiplexer.watch(spec) {
                    titleView.text = it
                }
            }
        }

        // ---------------- Role ----------------
        roleSpec?.let { spec ->

            spec.value()?.let {
                StyleUtil.applyLayoutStyle(this@AccordionView.rootView as LinearLayout, it)
            }

            multiplexer.watch(spec) {
                StyleUtil.applyLayoutStyle(this@AccordionView, it)
            }
        }

        // ---------------- Opened Panel Watch ----------------
        multiplexer.watch(openedPanelVar) {

            // Any other panel id collapses this one. A null own id is compared as the string
            // "null", matching how it is published.
            if (frontPanelIdSpec?.value().toString() != it) {
                // Example: this panel's id is "b" and another panel publishes "a"; since "b" !=
                // "a", this one closes, while its own publish of "b" leaves it open.
                opened = false
                applyOpenState(false)
            }
        }

        // ---------------- Initial State ----------------
        initialStateSpec?.let { spec ->

            spec.value()?.let {

                // Applied at once, and every later change of the spec overrides the open state,
                // including one set by a click.
                opened = it
                applyOpenState(opened)
            }

            multiplexer.watch(spec) {

                opened = it
                applyOpenState(opened)
            }
        }

        // ---------------- Toggle ----------------
        frontPanelLayout.setOnClickListener { onFrontPanelClick(it) }
        // Title clicks and front panel clicks both flip the state; only the front panel path also
        // publishes is_panel_opened.
        titleView.setOnClickListener { toggle() }

        // ---------------- Inner Panel ----------------
        config.panel?.let {

            scrollPanel.addView(
                SectionView(context, it, sdkContext)
            )
        }
    }

    /**
     * Toggle accordion state.
     */
    private fun toggle() {


        opened = !opened


        applyOpenState(opened)

        // Publishing the id makes the other accordions watching this variable collapse.
        sdkContext.scope.set("current_panel_opened", DataTypes.STRING, frontPanelIdSpec?.value().toString());

        if(opened)
            onSelectAction?.execute()
    }

    private fun onFrontPanelClick(view: View) {

        opened = !opened

        applyOpenState(opened)

        sdkContext.scope.set("current_panel_opened", DataTypes.STRING, frontPanelIdSpec?.value().toString());

        if(opened)
            onSelectAction?.execute()

        // Written after the action runs, so the action still sees the previous is_panel_opened
        // value.
        sdkContext.scope.set("is_panel_opened", DataTypes.BOOLEAN, opened);
    }

    /**
     * Apply visual state of accordion.
     */
    private fun applyOpenState(open: Boolean) {
        // Only changes the drawing; it never updates opened or the scope, so callers must set
        // opened themselves.
        if (open){
            titleView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_down, 0);
            LayoutAnimations.expand(contentLayout)
        }
        else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_up, 0);
            LayoutAnimations.collapse(contentLayout)
        }

    }
}
