/*
 * Builds a view of clickable, styled HTML texts from a TextConfig. Construction calls bindData,
 * which styles the layout from the config role, watches every text's content and role, renders
 * once, then attaches the flow container. Each content or role update calls renderContent, which
 * clears the old texts and rebuilds them all. The role value "layout_block" puts the texts
 * straight into this view; any other role value puts them in the flow container.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import app.flow.FlowLayout
import app.util.StyleUtil
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.model.TextConfig
import com.sydavik.sdk.v2.model.TextContent
import com.sydavik.sdk.v2.model.toActionSequence

class TextConfigView(
    context: Context,
    val config: TextConfig,
    val sdkContext: SdkContext
) : BaseView(context) {
    private val container = FlowLayout(context)
    override val subscriptionMultiplexer = SubscriptionMultiplexer()
    /**
     * Read once at construction, so later role updates restyle the layout but never switch text
     * placement between this view and the container.
     */
    private val roleValue = config.role?.toValueSpec<Any?>(sdkContext)?.value() as String?

    init {
        // This must stay below the container and roleValue declarations, which initialize in
        // order; otherwise bindData would see them unset.
        bindData()
    }

    fun renderContent() {
        // Removes the previous texts from this view or the flow container so a refresh rebuilds
        // them rather than appending.
        if (roleValue == "layout_block") removeAllViews() else container.removeAllViews()
        // A null displayText leaves the view empty, and an entry whose content resolves to null
        // gets no TextView.
        config.displayText?.forEach { textContent: TextContent ->
            textContent.content?.toValueSpec<Any?>(sdkContext)?.value()?.toString()?.let { content->
                val textView = TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                    text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    // Block layout places each text directly in this view instead of the flow container
                    if(roleValue == "layout_block") addView(this) else container.addView(this)
                }
                // The cast throws if a role resolves to a non-String value.
                textContent.role?.toValueSpec<Any?>(sdkContext)?.value()?.also { applyStyle->
                    TextViewCompat.setTextAppearance(textView, StyleUtil.getRoleStyle(applyStyle as String))
                    textView.requestLayout()
                }
                textContent.onClick?.let {
                    textView.apply {
                        isClickable = true
                        // This assignment replaces any existing paint flags with only the
                        // underline.
                        paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    }
                    textView.setOnClickListener {
                        // The action sequence is built fresh from onClick on each tap.
                        textContent.onClick.toActionSequence(sdkContext, textView.context).execute()
                    }
                }
            }
        }
    }


    fun bindData() {
        config.role?.toValueSpec<String>(sdkContext)?.also { spec->
            (spec.value() as String?)?.also { StyleUtil.applyLayoutStyle(this, it) }
            // Later role values pass to StyleClassApplier rather than renderContent.
            subscriptionMultiplexer.watch(spec, StyleClassApplier(this))
        }

        val contentsFlow = mutableListOf<ValueSpec<String>>()
        config.displayText?.forEach {textContent->
            textContent.content?.toValueSpec<String>(sdkContext)?.let {
                contentsFlow.add(it)
            }
        }

        val rolesFlow = mutableListOf<ValueSpec<String>>()
        config.displayText?.forEach { textContent ->
            textContent.role?.toValueSpec<String>(sdkContext)?.let {
                rolesFlow.add(it)
            }
        }

        // Any single content or role change rebuilds every text.
        subscriptionMultiplexer.watchAll(contentsFlow, ContentRefreshListener(this))
        subscriptionMultiplexer.watchAll(rolesFlow, RoleRefreshListener(this))
        renderContent()
        // The container is attached after the first render, so it already holds the texts.
        if (roleValue != "layout_block") addView(container)
    }
}
