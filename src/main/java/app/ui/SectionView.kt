/*
 * Adds one wrapped child per body config, laid out horizontally when the inline spec is true.
 */
package app.ui

import android.content.Context
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.model.SectionConfig

internal class SectionView(context: Context, val config: SectionConfig, val sdkContext: SdkContext) : SubscriptionView(context) {

    override val subscriptionMultiplexer = SubscriptionMultiplexer()
    private var columnIndex: Int = 0

    init {
        addComponents()
    }

    private fun addComponents() {
        // With inline true, the children get columnIndex 1, 2, 3 and so on, so only the first gets
        // false for the column flag; otherwise columnIndex stays 0 and every child gets false.
        val inline = config.inline?.toValueSpec<Any?>(sdkContext)?.value() as Boolean? ?: false
        config.body.forEach {
            if (inline) {
                columnIndex ++
                orientation = HORIZONTAL
            }
            addView(ComponentWrapperView(context, it, sdkContext, columnIndex > 1, inline))
        }

    }
}
