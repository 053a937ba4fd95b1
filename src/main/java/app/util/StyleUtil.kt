/*
 * Applies visual settings to Android views based on string names. applyLayoutStyle takes a
 * LinearLayout and a style name and changes that layout in place: gravity, orientation, padding,
 * background, layout params. Some names also restyle children that it finds by fixed resource ids,
 * so the layout must already hold those children. A few names size their inputs from the system
 * display width, with one branch for screens 480 px wide or less and another for wider ones.
 * getRoleStyle maps a role name to a style resource id and leaves applying it to the caller.
 * Unknown names are logged under the tag "StyleUtil".
 */
package app.util

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.sydavik.sdk.v2.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

object StyleUtil {

    /**
     * Matches styleName exactly and case-sensitively, so "label-with-Border" needs its capital B.
     * Each case sets only what it lists and leaves every other property as it was, so calling
     * twice with different names can mix the results. "bdsdk-input-without-label" is an empty case
     * so that it doesn't reach the error log. Any other unknown name logs an error and leaves the
     * layout as it is.
     */
    @JvmStatic
    fun applyLayoutStyle(layout: LinearLayout, styleName: String) {
        when (styleName) {
            "layout_center" -> {
                layout.gravity = Gravity.CENTER
                layout.orientation = LinearLayout.HORIZONTAL
            }
            "si-text" -> {
                layout.gravity = Gravity.CENTER_VERTICAL
            }
            "table-text" -> {
                layout.gravity = Gravity.CENTER
            }
            "label-panel" -> {
                layout.orientation = LinearLayout.HORIZONTAL
                layout.gravity = Gravity.CENTER
                // The background colour comes from resources, and MATCH_PARENT width makes the
                // panel span its parent. These new LinearLayout params assume the parent is a
                // LinearLayout.
                layout.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.bdPanelBackground))
                layout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The same value, 15, is passed to ImageLoader.dpToPx for both top and bottom
                // padding, and the sides stay at 0.
                layout.setPadding(0, ImageLoader.dpToPx(layout.context, 15), 0, ImageLoader.dpToPx(layout.context,15))
            }
            "panel-gray" -> {
                layout.setBackgroundColor(ContextCompat.getColor(layout.context,
                    R.color.bdTableBackgroundGray))
                // setPadding takes pixels, so these 130 px vertical pads are not scaled by screen
                // density.
                layout.setPadding(0,130,0, 130)
                layout.gravity = Gravity.CENTER
            }
            "bottom-border-dropdown" -> {
                layout.gravity = Gravity.CENTER_VERTICAL
                // This drops the separate divider and arrow children, clears the layout's own
                // background, and moves the arrow look onto the spinner's background. A
                // bd_dropdown Spinner must be present, or setting its background fails on null.
                layout.removeView(layout.findViewById(R.id.dropdown_image_divider))
                layout.removeView(layout.findViewById(R.id.dropdown_image))
                layout.setBackgroundResource(0);
                layout.findViewById<Spinner>(R.id.bd_dropdown).background = ContextCompat.getDrawable(
                    layout.context,
                    R.drawable.bd_bg_bottom_border_down_arrow)
            }
            "layout_block" -> {
                layout.gravity = Gravity.CENTER
                layout.orientation = LinearLayout.VERTICAL
            }
            "borderless-dropdown-with-label" -> {
                layout.gravity = Gravity.CENTER_VERTICAL
                layout.removeView(layout.findViewById(R.id.dropdown_image_divider))
                layout.removeView(layout.findViewById(R.id.dropdown_image))
                layout.setBackgroundResource(0);
                // This matches "bottom-border-dropdown" except for the drawable, which here has no
                // bottom border.
                layout.findViewById<Spinner>(R.id.bd_dropdown)
                    .background = ContextCompat.getDrawable(layout.context, R.drawable.bd_bg_down_arrow)
            }
            "borderless-dropdown-label-div" -> {
                layout.gravity = Gravity.CENTER_VERTICAL
            }
            "borderless-dropdown-label" -> {
                layout.gravity = Gravity.CENTER
            }
            "payment-button" -> {
                layout.setPadding(0, 40, 0, 0)
            }
            "bdsdk-input-otp-without-label" -> {
                // Fixes the input wrapper at 700 px wide with LinearLayout params, so its parent
                // must be a LinearLayout, and centers the OTP text at 20 sp.
                layout.findViewById<TextInputLayout>(R.id.bd_input_edit_text_layout).layoutParams =
                    LinearLayout.LayoutParams(700, ViewGroup.LayoutParams.WRAP_CONTENT)
                val otpEt = layout.findViewById<TextInputEditText>(R.id.bd_input_edit_text).apply {
                    this.gravity = Gravity.CENTER_HORIZONTAL
                    this.textSize = 20f
                }
            }
            "bdsdk-input-cvv" -> {
                // Resources.getSystem() gives the whole display's metrics, not the window's, so
                // split-screen or a smaller window still reports the full screen width.
                val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
                val width = displayMetrics.widthPixels
                val cvvEtWrapper = layout.findViewById<TextInputLayout>(R.id.bd_cvv_layout)
                // Starts at 650 px, and screens 480 px wide or less replace it with 250 px.
                cvvEtWrapper.layoutParams =
                    LinearLayout.LayoutParams(650, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (width <= 480) {
                    cvvEtWrapper.layoutParams =
                        LinearLayout.LayoutParams(250, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            "quickpay-otp-input" -> {
                val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
                val width = displayMetrics.widthPixels
                val cvvEtWrapper = layout.findViewById<TextInputLayout>(R.id.bd_input_edit_text_layout)
                if (width <= 480) {
                    // On narrow screens the width is two thirds of the screen, for example 480 /
                    // 1.5 = 320 px, set on the existing params object.
                    cvvEtWrapper.layoutParams.width = (width / 1.5).toInt()
                    val otpEt = layout.findViewById<TextInputEditText>(R.id.bd_input_edit_text)
                    otpEt.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    otpEt.textSize = 15f
                } else {
                    // Wider screens get a fixed size from dpToPx(285) in place of a screen
                    // fraction, with slightly larger 18 sp text.
                    cvvEtWrapper.layoutParams =
                        LinearLayout.LayoutParams(ImageLoader.dpToPx(layout.context, 285), ViewGroup.LayoutParams.WRAP_CONTENT)
                    val otpEt = layout.findViewById<TextInputEditText>(R.id.bd_input_edit_text)
                    otpEt.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    otpEt.textSize = 18f
                }
            }
            "info-panel" -> {
                layout.gravity = Gravity.CENTER_VERTICAL
                layout.setPadding(0, 0, 0, 10)
            }
            "dashed-red-border" -> {
                layout.background = ContextCompat.getDrawable(layout.context,
                    R.drawable.bd_bg_dash_border)
                layout.setPadding(20, 0, 20, 0)
            }
            "emandate-gray-table" -> {
                layout.setBackgroundColor(ContextCompat.getColor(layout.context,
                    R.color.bdTableBackgroundGray))
                layout.setPadding(20, 0, 20, 0)
            }
            "si_msg_box" -> {
                layout.background = ContextCompat.getDrawable(layout.context,
                    R.drawable.bd_bg_dash_border)
                layout.setPadding(20, 20, 20, 20)
                layout.gravity = Gravity.CENTER
            }
            "know-more-panel-dashed-line" -> {
                layout.orientation = LinearLayout.HORIZONTAL
                // The height comes from dpToPx(10), so the dotted background draws as a thin
                // full-width strip.
                layout.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ImageLoader.dpToPx(layout.context, 10)
                )
                layout.background = ContextCompat.getDrawable(layout.context,
                    R.drawable.bd_bg_dotted_line)
                val layoutParams: ViewGroup.LayoutParams = layout.layoutParams
                // The cast succeeds because the params set just above are
                // LinearLayout.LayoutParams, a MarginLayoutParams subclass. The margin is then
                // changed on that same object.
                layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = 20
            }
            "btn-primary" -> {
                val posActionBtn = layout.findViewById<Button>(R.id.bd_positive_action_btn)
                // findViewById returns null when the button is missing, and ?. skips the call in
                // that case. ThemeUtils supplies the primary colour, so this button follows the
                // theme, not a fixed resource.
                posActionBtn?.setBackgroundColor(ThemeUtils.getPrimaryColor(layout.context))
                posActionBtn?.setTextColor(ContextCompat.getColor(layout.context,
                    R.color.bdColorWhite))
            }
            "btn-default" -> {
                val negActionBtn: Button? = layout.findViewById(R.id.bd_negative_action_btn)
                negActionBtn?.let {
                    it.setTextColor(ContextCompat.getColor(layout.context, R.color.bdDefaultTextColor))
                    it.setBackgroundColor(ContextCompat.getColor(layout.context,R.color.bdColorWhite))
                }
            }
            "bdsdk-ok-button" -> {
                // The button sits inside bd_button_screen_rl, so it needs RelativeLayout params.
                // It gets a fixed 400 px width and fills the container's height.
                var button = layout.findViewById<RelativeLayout>(R.id.bd_button_screen_rl).findViewById<Button>(R.id.bd_button)
                layout.gravity = Gravity.CENTER_HORIZONTAL
                button.layoutParams = RelativeLayout.LayoutParams(400,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            }
            "bdsdk-otp-button" -> {
                var button = layout.findViewById<RelativeLayout>(R.id.bd_button_screen_rl).findViewById<Button>(R.id.bd_button)
                layout.gravity = Gravity.CENTER_HORIZONTAL
            }
            "bdsdk-resend-otp-button" -> {
                var button = layout.findViewById<RelativeLayout>(R.id.bd_button_screen_rl).findViewById<Button>(R.id.bd_button)
                layout.gravity = Gravity.CENTER_HORIZONTAL
                // This is the same setup as "bdsdk-ok-button", except the button is only as wide
                // as its own text.
                button.layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            }
            "bdsdk-form-control-center" -> {
                layout.findViewById<EditText>(R.id.bd_input_edit_text).gravity = Gravity.CENTER
            }
            "know-more-panel" -> {
                layout.orientation = LinearLayout.HORIZONTAL
                layout.gravity = Gravity.CENTER_VERTICAL
                layout.setPadding(0, 0, 0, 20)
            }
            "bdsdk-form-control-quickpay-mobile" -> {
                val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
                val width = displayMetrics.widthPixels
                val height = displayMetrics.heightPixels
                val mobileNoEt = layout.findViewById<TextInputLayout>(R.id.bd_input_edit_text_layout)
                if (width <= 480) {
                    // Half the screen width, for example 480 / 2 = 240 px. Assigning the params
                    // object back to itself calls setLayoutParams, which requests a new layout so
                    // the new width is used.
                    mobileNoEt.layoutParams.width = width / 2
                    mobileNoEt.layoutParams = mobileNoEt.layoutParams
                    mobileNoEt.layoutParams
                    // The top padding scales with screen height through integer division, for
                    // example 800 / 60 = 13 px.
                    mobileNoEt.setPadding(0, height /60, 0, 0)
                } else {
                    mobileNoEt.layoutParams =
                        LinearLayout.LayoutParams(ImageLoader.dpToPx(layout.context, 220), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            "bdsdk-form-control-quickpay" -> {
                val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
                val width = displayMetrics.widthPixels
                val height = displayMetrics.heightPixels
                val cvvEtWrapper = layout.findViewById<TextInputLayout>(R.id.bd_input_edit_text_layout)
                if (width <= 480) {
                    // On narrow screens this is an eighth of the width, for example 480 / 8 = 60
                    // px, and it is reassigned so the change is laid out. Wider screens get
                    // dpToPx(50).
                    cvvEtWrapper.layoutParams.width = width / 8
                    cvvEtWrapper.layoutParams = cvvEtWrapper.layoutParams
                    val EtWrapper = layout.findViewById<TextInputEditText>(R.id.bd_input_edit_text)
                    EtWrapper.setPadding(0, 13, 0, 13)
                } else {
                    cvvEtWrapper.layoutParams =
                        LinearLayout.LayoutParams(ImageLoader.dpToPx(layout.context, 50), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            "user-name-icon" -> {
                layout.setPadding(ImageLoader.dpToPx(layout.context, 5), ImageLoader.dpToPx(layout.context, 15), 0 , 0)
            }
            "otp-timer" -> {
                layout.gravity = Gravity.CENTER_HORIZONTAL
                // Looks only at direct children, not nested ones. Button and EditText both extend
                // TextView, so they get the accent colour too.
                for (index in 0 until layout.childCount) {
                    val child = layout.getChildAt(index)
                   if (child is TextView) {
                       child.setTextColor(ContextCompat.getColor(layout.context, R.color.bdColorAccent))
                   }
                }
            }
            "btn-with-minor-padding" -> {
                // Either action button may be missing, and ?.let skips it. Both get the same
                // padding: 5 on left and right, 7 on top and bottom, each passed through dpToPx.
                layout.findViewById<Button>(R.id.bd_positive_action_btn)?.let {
                    it.setPadding(ImageLoader.dpToPx(layout.context, 5), ImageLoader.dpToPx(layout.context, 7),ImageLoader.dpToPx(layout.context, 5),ImageLoader.dpToPx(layout.context, 7) )
                }
                layout.findViewById<Button>(R.id.bd_negative_action_btn)?.let {
                    it.setPadding(ImageLoader.dpToPx(layout.context, 5), ImageLoader.dpToPx(layout.context, 7),ImageLoader.dpToPx(layout.context, 5),ImageLoader.dpToPx(layout.context, 7) )
                }
            }
            "label-with-Border" -> {
                layout.background = ContextCompat.getDrawable(layout.context, R.drawable.bd_bg_border_bottom_text_line)
            }
            "bdsdk-input-without-label" -> { }
            else -> Log.e("StyleUtil", "Layout style not found :: $styleName")
        }
    }

    /**
     * Returns a style resource id for a role name and applies nothing to any view. Several roles
     * share one id: "currency" and "title" both give BdTitle, "info-header" and "info-header-text"
     * both give BdInfoHeader, and the three blue link roles all give BdTextLink. Matching is exact
     * and case-sensitive.
     */
    @JvmStatic
    fun getRoleStyle(role: String): Int {
        return when (role) {
            "blue-text-link-resend-otp" -> {
                R.style.BdTextLink
            }
            "currency" -> {
                R.style.BdTitle
            }
            "description"-> {
                R.style.BdDescription
            }
            "title"-> {
                R.style.BdTitle
            }
            "data-title" -> {
                R.style.BdDataTitle
            }
            "data-description"-> {
                R.style.BdDataDescription
            }
            "info-header"-> {
                R.style.BdInfoHeader
            }
            "info-header-text"-> {
                R.style.BdInfoHeader
            }
            "label-text"-> {
                R.style.BdLabelText
            }
            "text-change-number"-> {
                R.style.BdChangeNumberLink

            }
            "panel-title"-> {
                R.style.BdPanelTitleTextRole
            }
            "change-number"-> {
                R.style.BdChangeNumber
            }
            "info-panel-text"-> {
                R.style.BdInfoPanelText
            }
            "blue-text-link"-> {
                R.style.BdTextLink
            }
            "header" -> {
                R.style.BDHeader
            }
            "network-logo" -> {
                R.style.BdNetworkLogo
            }
            "table-header" -> {
                R.style.BdTableHader
            }
            "emi-table-header" -> {
                R.style.BdemiTableHeader
            }
            "label-with-font-size-18" -> {
                R.style.BdLabelWithFontSize18
            }
            "emi-table-header-block" -> {
                R.style.BdemiTableHeaderBlock
            }
            "table-text" -> {
                R.style.BdTableText
            }
            "table-text-small" -> {
                R.style.BdTableTextSmall
            }
            "align-super" -> {
                R.style.BdAlignSuper
            }
            "dashed-line" -> {
                R.style.BdDotedLine
            }
            "small" -> {
                R.style.BdTextSmall
            }
            "payment-dropdown-header" -> {
                R.style.BDDropdownHeader
            }
            "emandate-dropdown-header" -> {
                R.style.BdeMandateDropdownHeader
            }
            "table-label" -> {
                R.style.BdTableLabel
            }
            "info-text-link" -> {
                R.style.BdInfoTextLink
            }
            "description-small" -> {
                R.style.BdDescriptionSmall
            }
            "label-panel" -> {
                R.style.BdLabelPanel
            }
            "otp-description"-> {
                R.style.BdOtpDescription
            }
            "si_msg" -> {
                R.style.BdSiMsg
            }
            "emandate-header" -> {
                R.style.BdeMandateHeader
            }
            "emandate-header-bold" -> {
                R.style.BdeMandateHeaderBold
            }
            "header-select-payment-mode-text" -> {
                R.style.BdSelectPaymentModeText
            }
            "otp-header"-> {
                R.style.BDOtpHeaderText
            }
            "borderless-dropdown-label" -> {
                R.style.BdDropDownLabel
            }
            "mobile-number-gray" -> {
                R.style.BdMobileTextGray
            }
            "mandate-label-gray" -> {
                R.style.BdMandateLabelGray
            }
            "label-text-red" -> {
                R.style.BdLabelTextRed
            }
            "signup-blue-text-link" -> {
                R.style.BdTextLink
            }
            "know-more-footer" -> {
                R.style.BdKnowMoreFooter
            }
            "know-more-header" -> {
                R.style.BdKnowMoreHeader
            }
            else-> {
                // An unknown role is logged, and the explicit return makes the function exit with
                // the default text style, so callers always get a usable id and never a null or
                // zero one.
                Log.e("StyleUtil", "Role style not found :: $role")
                return R.style.BdDefaultTextRole
            }
        }
    }
}
