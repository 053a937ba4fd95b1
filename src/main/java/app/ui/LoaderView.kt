package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.model.LoaderConfig

/***
 * This class shows the loading screen built from the loader config.
 *
 */
class LoaderView(
    context: Context,
    val config: LoaderConfig,
    val sdkContext: SdkContext
) : BaseView(context) {

    /**
     * Assigned in bindViews during init, before any other use.
     */
    private lateinit var headerTextView: TextView
    private lateinit var footerTextView: TextView

    private val multiplexer = SubscriptionMultiplexer()

    override val subscriptionMultiplexer get() = multiplexer



    init {
        bindViews()
    }

    /***
     * This method will set the views for the loading screen from Loading config
     */

    private fun bindViews() {

        // Inflated into this view, so findViewById on this finds the children.
        View.inflate(context, R.layout.bd_layout_loader, this)
        headerTextView = findViewById(R.id.loader_header_text)
        footerTextView = findViewById(R.id.loader_footer_text)
        // A null header or footer hides its view. Text is set once at construction, with no
        // watcher.
        if (config.header == null) headerTextView.visibility = GONE
        else headerTextView.text = config.header
        if (config.footer == null) footerTextView.visibility = GONE
        else footerTextView.text = config.footer



    }
}
