/*
 * Renders a payment option row with an icon, a label and an optional click action. The init block
 * builds the click sequence and then inflates the views. Inflation sets a placeholder icon and
 * registers watchers in the view's own multiplexer, so that the click-applicability flag, the icon
 * source and the label track their specs. A click listener and a click background are attached
 * during inflation, depending on the flag's value at that moment.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.actions.ActionSequence
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.model.PayOptionConfig
import com.sydavik.sdk.v2.model.toActionSequence
import app.util.ImageLoader
import app.util.ViewUtils

class PayOptionView(
    context: Context,
    val config: PayOptionConfig,
    val sdkContext: SdkContext
) : BaseView(context) {

    private lateinit var iconView: ImageView
    private lateinit var labelView: TextView

    private val subscriptions = SubscriptionMultiplexer()
    override val subscriptionMultiplexer: SubscriptionMultiplexer get() = subscriptions
    /**
     * Set from the optional spec during inflation and updated on each change. It is internal, so
     * code in the same module can read or change it.
     */
    internal var onClickApplicable: Boolean = true

    private val clickAction: ActionSequence?

    init {
        // Built before inflateViews, which checks it when deciding whether to attach the click
        // listener.
        clickAction = config.onClick?.let { it.toActionSequence(sdkContext, context) }

        inflateViews()
    }

    private fun setPayIconImg(imgSrc: String?) {
        var iconData = imgSrc

        // Fall back to the built-in placeholder icon when no source is given
        if (iconData == null) {
            iconData = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAACIAAAAiCAYAAAA6RwvCAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAANUSURBVHgBzVhLUttAEH0j44TsfARxgpATYE4AOUFwEajKyvYihckGe0NcxUL2KlXBFOQEgRNgToBzgugGsMMErE73aCQbWbL8ESRv4ZHGmumnme6e1wL+E6hZHq44p4VleJs8ak2BVj3A5gkK8h8BtxbgElQPNLjqI3/eqpZup517KiI155tN6lWZzW2NGuZrMeSae+kPiZnpz0B/Gs3qJzfNxkQisgJvlHdAoIp5uEdEFxbo/LC624sb88X5vvoIVbSUKgsxf5xq3ZHVmLRCiURkFaDyl2YyF0SlZnWnixlQc062oOhgOMfDetLqxBKRt/KU9VMmIEL7Hrn6LPs9Tui4DqWEkDsg7/1RzGqq8UHDlVBE1a/VnRYywL5zXCGlHCSszBMiOirU4DprEnFk+pR7N7rK1uiD4phCgv2hkTUJgZ6Tt1psGFsYI6JD1I8Ol52yjmdCn/0NOt9QRbuBwVL4hMr7DMlrRAePDpgHo/4g28HOW2LnvSTk5cWD1BD6xo0wbVY+rowRaXUIC4DnHAuKvVbnmrfDvqPcipDTW6PTtrAiauOFwLYuJBsv40HbXjK9a9I8groJ41xkjAFn5xw4t6ic2D7TnbJM+63ODV4YbPeG7Uq6CKPGxjO8dRrMoWnL9ZLpKJDfGYssoyYCDmMUQyKpUPnfWAypckNvjb8aykY63IR2LkjUmO0JfcRlxVVIGxjkmGi7AGyYl9FEOKZ/CbvPfPxPGhX4SrSdB2LL903VC4lw05VfjuvNiaMDX4m2c4BVW1FfsL6VRjtrH9b5awwclncbfFuPGeciYxgpCRHZPjGDmtNp8V2ZJcD6rJJwVhgJeSriulnZLmliw78ffP2h1KkcgnhO+DoWovCDrpCITjoJoiVL1NonWnyJFh5NdE8U2qhoEVmHjLHX7sjW18XGvW8LsUS0hmRhq8mwtsySjJBQBNl+LZ6jVUFqOcE+U2+WtxuYE5EizbW4nDicppwIMF5geVw67p5hBrAkLIrzY94CK4BfdA/qOqx9uB6rOH677lFCySkZM2flNrg03eTJdaaepkibugjn3CfV2oegb1j9h/LBNodYWKTzzw/FaWHhIjyK8LMEvCI781tEPktAH57yWQJXkq0XKVP/Gf4CLm+fwcqSXmsAAAAASUVORK5CYII="
        }

        // The source string is handed to ImageLoader.decodeBitmap, and the result is set on the
        // icon view.
        val iconImg = ImageLoader.decodeBitmap(context, iconData)
        iconView.setImageBitmap(iconImg)
    }

    private fun inflateViews() {
        View.inflate(context, R.layout.bd_layout_pay_option, this)

        val bgView = findViewById<LinearLayout>(R.id.bd_payment_option_item)
        iconView = findViewById(R.id.pay_option_icon)
        labelView = findViewById(R.id.pay_option_label)

        // Sets the placeholder first, so the icon is filled even when config.imgSrc is null.
        setPayIconImg(null)

        config.isOnclickApplicable?.toValueSpec<Boolean>(sdkContext)?.let { spec ->
            spec.value()?.let { onClickApplicable = it }
            subscriptionMultiplexer.watch(spec) { onClickApplicable = it }
        }

        config.imgSrc?.toValueSpec<String>(sdkContext)?.let { spec ->
            setPayIconImg(spec.value())
            // The watcher ignores the value it is passed and re-reads spec.value(). A null value
            // falls back to the placeholder icon.
            subscriptionMultiplexer.watch(spec) {
                setPayIconImg(spec.value())
            }
        }

        config.label?.toValueSpec<String>(sdkContext)?.let { spec ->
            spec.value()?.let { labelView.text = it }
            subscriptionMultiplexer.watch(spec) { labelView.text = it }
        }

        if (clickAction != null) {
            if (!onClickApplicable) {
                // The click background is applied only where a listener is attached.
                ViewUtils.applyClickBackground(this)

                setOnClickListener {
                    // The result of execute is not awaited, so unlike ActionButtonView no loading
                    // state is shown here.
                    clickAction.execute()
                }
            }
        }
    }
}
