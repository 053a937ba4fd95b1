/*
 * Supplies theme values: the primary colour from the context's theme, a header background stroked
 * in that colour, and the configured theme with a fallback.
 */
package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.sydavik.sdk.v2.model.OrderInfo

object ThemeUtils {
    /**
     * Reused and overwritten by every getPrimaryColor call.
     */
    val typedValue = TypedValue()

    fun getPrimaryColor(context: Context): Int {
        context.theme.resolveAttribute(com.sydavik.sdk.v2.R.attr.colorPrimary, typedValue, true)
        return typedValue.data
    }

    fun getHeaderDrawable(context: Context): Drawable? {
        val drawable =
            ContextCompat.getDrawable(context, com.sydavik.sdk.v2.R.drawable.bd_bg_border_bottom_header)

        if (drawable != null) {
            // mutate() keeps the stroke change off other drawables loaded from the same resource;
            // the resource must be a layer list holding a gradient shape with this id.
            val shape = (drawable.mutate() as LayerDrawable).findDrawableByLayerId(com.sydavik.sdk.v2.R.id.header_shape) as GradientDrawable
            shape.setStroke(2, getPrimaryColor(context))
        }
        return drawable
    }

    fun getThemeResId(): Int {
        return OrderInfo.config.themeConfig ?: com.sydavik.sdk.v2.R.style.SdkTheme // fallback theme
    }
}
