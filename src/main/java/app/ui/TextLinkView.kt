/*
 * Shows a single tappable HTML anchor whose href and link text come from config values. Each value
 * is read once and then watched through the subscription multiplexer. Any change to either value
 * rebuilds the whole anchor from both current fields.
 */
package app.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ViewUtils
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.model.TextLinkConfig

class TextLinkView(context: Context, val config: TextLinkConfig, val sdkContext: SdkContext) : SubscriptionView(context) {

    override val subscriptionMultiplexer = SubscriptionMultiplexer()

    private val hrefSpec: ValueSpec<String> = config.href.toValueSpec(sdkContext)
    private val targetSpec: ValueSpec<String>? = config.target?.let { it.toValueSpec(sdkContext) }
    private val titleSpec: ValueSpec<String>? = config.title?.let { it.toValueSpec(sdkContext) }
    private val textSpec: ValueSpec<String>? = config.text?.let { it.toValueSpec(sdkContext) }
    private lateinit var linkTextView: TextView
    /**
     * Both fields stay empty until their spec supplies a value. updateLink uses whatever has
     * arrived so far.
     */
    private var href = ""
    private var text = ""

    init {
        initView()
    }

    private fun initView() {

        inflate(context, R.layout.bd_layout_text_link, this)

        val screen = findViewById<LinearLayout>(R.id.bd_text_link_screen)
        linkTextView = findViewById(R.id.text_link_textview)

        hrefSpec.value()?.let {
            href = it
            updateLink()
        }
        subscriptionMultiplexer.watch(hrefSpec) {
            href = it
            updateLink()
        }

        // The text config is optional. Without it, the anchor is rendered with no visible text.
        textSpec?.let {
            it.value()?.let {
                text = it
                updateLink()
            }
            subscriptionMultiplexer.watch(it) {
                text = it
                updateLink()
            }
        }

        // targetSpec and titleSpec are resolved but not applied
    }

    private fun updateLink() {
        // LinkMovementMethod lets the anchor spans in the TextView react to taps. It is set again
        // on every update.
        linkTextView.movementMethod = LinkMovementMethod.getInstance()
        // The href is inserted unquoted. For example, href "pay" and text "Go" give <a
        // href=pay>Go</a>.
        val linkText = "<a href=$href>$text</a>"
        ViewUtils.setHtmlText(linkTextView, linkText)
    }
}
