/*
 * Shows one image inside an inflated layout, with its size, source and container style driven by
 * value specs resolved from the config through the SDK context. Each configured property is
 * applied once from the spec's current value, then watched through the subscription multiplexer so
 * later values reapply it. Height and width are resolved before the URL, so the first decode
 * already uses them; later size changes only update the stored pixel values and take effect on the
 * next URL value.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.model.ImageConfig
import app.util.ImageLoader
import app.util.StyleUtil

class ImageScreenView(
    context: Context,
    val config: ImageConfig,
    val sdkContext: SdkContext
) : SubscriptionView(context) {

    private lateinit var linearLayout: LinearLayout
    private lateinit var imageView: ImageView

    /**
     * Target decode size in pixels; null when the config omits the dimension or its spec has no
     * current value.
     */
    private var heightPx: Int? = null
    private var widthPx: Int? = null
    /**
     * Collects every watch registered in bindContent for this view.
     */
    override val subscriptionMultiplexer = SubscriptionMultiplexer()

    init {
        bindContent()
    }

    private fun bindContent() {

        // Inflates into this view itself, so the findViewById lookups below search the inflated
        // children.
        View.inflate(context, R.layout.bd_layout_image, this)

        linearLayout = findViewById(R.id.bd_image_screen)
        imageView = findViewById(R.id.bd_image)

        /* Auto height/width */
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        // The auto size is one fourteenth of the screen width in pixels with integer division,
        // e.g. 1080 becomes 77; auto height and auto width both use it.
        val autoWidth = width / 14

        config.height?.let { height ->
            height.toValueSpec<String>(sdkContext)?.let { spec ->
                spec.value()?.let {
                    // Any value other than auto is parsed as a whole number of dp and converted to
                    // pixels; a non-numeric value makes toInt throw.
                    heightPx = when {
                        it == "auto" -> autoWidth
                        else -> ImageLoader.dpToPx(context, it.toInt())
                    }
                }
                subscriptionMultiplexer.watch(spec) { value ->
                    heightPx = if (value == "auto") autoWidth else ImageLoader.dpToPx(context, value.toInt())
                }
            }
        }

        config.width?.let { width ->
            width.toValueSpec<String>(sdkContext)?.let { spec ->
                spec.value()?.let {
                    widthPx = when {
                        it == "auto" -> autoWidth
                        else -> ImageLoader.dpToPx(context, it.toInt())
                    }
                }
                subscriptionMultiplexer.watch(spec) { value ->
                    widthPx = if (value == "auto") autoWidth else ImageLoader.dpToPx(context, value.toInt())
                }
            }
        }

        // Unlike the size properties, the URL spec is resolved and watched without a null check,
        // and each new value decodes and sets a fresh bitmap.
        config.url.toValueSpec<String>(sdkContext).let { spec ->
            spec.value()?.let {
                imageView.setImageBitmap(
                    ImageLoader.decodeImage(
                        context,
                        toImageSource(it),
                        widthPx,
                        heightPx
                    )
                )
            }
            subscriptionMultiplexer.watch(spec) { value ->
                imageView.setImageBitmap(
                    ImageLoader.decodeImage(
                        context,
                        toImageSource(value),
                        widthPx,
                        heightPx
                    )
                )
            }
        }

        config.role?.let { role ->
            role.toValueSpec<String>(sdkContext)?.let { spec ->
                spec.value()?.let { StyleUtil.applyLayoutStyle(linearLayout, it) }
                // Role changes restyle the container layout, not the image view.
                subscriptionMultiplexer.watch(spec) {
                    StyleUtil.applyLayoutStyle(linearLayout, it)
                }
            }
        }
    }

    /* Values that are neither data URIs nor https URLs are treated as raw base64 PNG data */
    private fun toImageSource(value: String): String =
        if (!value.startsWith("data:image") && !value.startsWith("https")) "data:image/png;base64,$value" else value
}
