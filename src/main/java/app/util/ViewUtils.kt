/*
 * Collects helpers shared by the SDK's screens. parseSectionConfig prepares map-based section
 * trees: it first rewrites relative references in place and then converts the map into a
 * SectionConfig. createComponentView then turns each parsed component into its matching view. The
 * rest handles keyboard visibility, input errors, a custom two-button confirmation dialog, HTML
 * text, input type codes and Base64 image drawables.
 */
package app.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.ui.AccordionView
import app.ui.ActionButtonView
import app.ui.AmountInputView
import app.ui.BaseView
import app.ui.CardExpiryView
import app.ui.CardNumberView
import app.ui.CheckBoxView
import app.ui.CheckedToggleView
import app.ui.ConfirmationButtonsView
import app.ui.ConvenienceFeeView
import app.ui.CountdownPollerView
import app.ui.CountdownTimerView
import app.ui.CvvInputView
import app.ui.DatePickerField
import app.ui.DropdownField
import app.ui.EmiOptionView
import app.ui.FullNameView
import app.ui.ImageScreenView
import app.ui.InputField
import app.ui.ListItemsView
import app.ui.LoaderView
import app.ui.PayInFullView
import app.ui.PayOptionView
import app.ui.PopularOptionsView
import app.ui.QuickPayOptionView
import app.ui.RadioTableView
import app.ui.RetryTransactionView
import app.ui.SectionView
import app.ui.TextConfigView
import app.ui.TextLinkView
import app.ui.ToggleView
import app.ui.VpaInputView
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.model.AccordionConfig
import com.sydavik.sdk.v2.model.AmountConfig
import com.sydavik.sdk.v2.model.ButtonConfig
import com.sydavik.sdk.v2.model.CVVConfig
import com.sydavik.sdk.v2.model.CardNumberConfig
import com.sydavik.sdk.v2.model.CheckBoxConfig
import com.sydavik.sdk.v2.model.CheckedToggleConfig
import com.sydavik.sdk.v2.model.Component
import com.sydavik.sdk.v2.model.ConfirmationButtonsConfig
import com.sydavik.sdk.v2.model.ConvenienceFeeConfig
import com.sydavik.sdk.v2.model.DatePickerConfig
import com.sydavik.sdk.v2.model.DropdownConfig
import com.sydavik.sdk.v2.model.EmiOptionConfig
import com.sydavik.sdk.v2.model.ExpiryConfig
import com.sydavik.sdk.v2.model.FullNameConfig
import com.sydavik.sdk.v2.model.ImageConfig
import com.sydavik.sdk.v2.model.InputConfig
import com.sydavik.sdk.v2.model.ListConfig
import com.sydavik.sdk.v2.model.LoaderConfig
import com.sydavik.sdk.v2.model.PayInFullConfig
import com.sydavik.sdk.v2.model.PayOptionConfig
import com.sydavik.sdk.v2.model.PollerConfig
import com.sydavik.sdk.v2.model.PopularOptionsConfig
import com.sydavik.sdk.v2.model.QuickPayOptionConfig
import com.sydavik.sdk.v2.model.RetryTransactionConfig
import com.sydavik.sdk.v2.model.SectionConfig
import com.sydavik.sdk.v2.model.TableConfig
import com.sydavik.sdk.v2.model.TextConfig
import com.sydavik.sdk.v2.model.TextLinkConfig
import com.sydavik.sdk.v2.model.TimerConfig
import com.sydavik.sdk.v2.model.ToggleConfig
import com.sydavik.sdk.v2.model.UpiVpaConfig
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.google.android.material.textfield.TextInputLayout

object ViewUtils {
    fun disableView(view: View) {
        view.isEnabled = false
    }

    /**
     * Hides the soft keyboard for whatever window the view is attached to, with no extra flags.
     */
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Replaces the view's background with the SDK's click-state drawable.
     */
    fun applyClickBackground(view: View) {
        view.background = ContextCompat.getDrawable(
            view.context,
            R.drawable.bd_bg_component_click
        )
    }

    /**
     * Rewrites relative refs inside treeMap in place, then round-trips it through a JSON tree so
     * JsonUtil can bind it to SectionConfig. The caller's map is changed and must be mutable;
     * every relative ref, however deeply nested, is resolved against the single parentPath.
     */
    fun parseSectionConfig(
        parentPath: String,
        treeMap: Map<*, *>
    ): SectionConfig {
        @Suppress("UNCHECKED_CAST")
        resolveRelativeRefs(parentPath, treeMap as MutableMap<Any?, Any?>)
        return JsonUtil.treeToValue(JsonUtil.valueToTree(treeMap), SectionConfig::class.java)
    }

    /**
     * Walks the map depth-first, descending into nested maps and into maps held in lists, and
     * rewrites each relative ref it meets. The same path is passed down at every depth, so nesting
     * does not extend it. Edits land only in a ref's own map, never in the map being iterated at
     * that level.
     */
    private fun resolveRelativeRefs(path: String, map: MutableMap<Any?, Any?>) {

        for ((key, value) in map) {

            // Nothing under list_item_config is visited, so refs inside it keep their relative
            // form.
            if (key == "list_item_config") {
                continue
            }

            if (value != null) {
                if (value is Map<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    resolveRelativeRefs(path, value as MutableMap<Any?, Any?>)
                }
            }
            if (value != null) {
                if (value is List<*>) {
                    for (item in value) {
                        if (item is Map<*, *>) {
                            @Suppress("UNCHECKED_CAST")
                            resolveRelativeRefs(path, item as MutableMap<Any?, Any?>)
                        }
                    }
                }
            }

            // A ref is a map under the key ref with a relative flag, and that flag must be a
            // Boolean or the cast throws. Resolved refs get relative=false, so a second pass
            // leaves them unchanged. Example with path "payment.card": a ref path of "NULL"
            // becomes "payment.card", and a ref path of "number" becomes "payment.card.number".
            if (key == "ref" && value is Map<*, *> && value.containsKey("relative")) {
                @Suppress("UNCHECKED_CAST")
                val refMap = value as MutableMap<Any?, Any?>
                val isRelative = refMap["relative"] as Boolean
                if (isRelative) {
                    if (refMap["path"] == "NULL") {
                        refMap["path"] = path
                        refMap["relative"] = false
                    } else {
                        refMap["path"] = "$path.${refMap["path"]}"
                        refMap["relative"] = false
                    }
                }
            }
        }
    }


    /**
     * Picks the view class from the config's runtime type, and the first matching branch wins. Any
     * other Component type throws IllegalStateException naming its objectId, which prints null
     * when objectId or its name is absent.
     */
    fun createComponentView(
        context: Context,
        config: Component,
        sdkContext: SdkContext
    ): BaseView {

        return when (config) {
            is SectionConfig -> SectionView(context, config, sdkContext)
            is CardNumberConfig -> CardNumberView(context, config, sdkContext)
            is DropdownConfig -> DropdownField(context, config, sdkContext)
            is ButtonConfig -> ActionButtonView(context, config, sdkContext)
            is ImageConfig -> ImageScreenView(context, config, sdkContext)
            is ToggleConfig -> ToggleView(context, config, sdkContext)
            is EmiOptionConfig -> EmiOptionView(context, config, sdkContext)
            is ExpiryConfig -> CardExpiryView(context, config, sdkContext)
            is TextConfig -> TextConfigView(context, config, sdkContext)
            is InputConfig -> InputField(context, config, sdkContext)
            is CVVConfig -> CvvInputView(context, config, sdkContext)
            is PayOptionConfig -> PayOptionView(context, config, sdkContext)
            is PopularOptionsConfig -> PopularOptionsView(context, config, sdkContext)
            is ListConfig -> ListItemsView(context, config, sdkContext)
            is UpiVpaConfig -> VpaInputView(context, config, sdkContext)
            is TableConfig -> RadioTableView(context, config, sdkContext)
            is CheckBoxConfig -> CheckBoxView(context, config, sdkContext)
            is TimerConfig -> CountdownTimerView(context, config, sdkContext)
            is TextLinkConfig -> TextLinkView(context, config, sdkContext)
            is FullNameConfig -> FullNameView(context, config, sdkContext)
            is AccordionConfig -> AccordionView(context, config, sdkContext)
            is CheckedToggleConfig -> CheckedToggleView(context, config, sdkContext)
            is DatePickerConfig -> DatePickerField(context, config, sdkContext)
            is ConvenienceFeeConfig -> ConvenienceFeeView(context, config, sdkContext)
            is AmountConfig -> AmountInputView(context, config, sdkContext)
            is PayInFullConfig -> PayInFullView(context, config, sdkContext)
            is ConfirmationButtonsConfig -> ConfirmationButtonsView(context, config, sdkContext)
            is PollerConfig -> CountdownPollerView(context, config, sdkContext)
            is RetryTransactionConfig -> RetryTransactionView(context, config, sdkContext)
            is LoaderConfig -> LoaderView(context, config, sdkContext)
              is QuickPayOptionConfig -> QuickPayOptionView(context, config, sdkContext)
            else -> {
                throw IllegalStateException("No Component of type ${config.objectId?.name} found")
            }
        }
    }

    /**
     * ALWAYS_VISIBLE asks for the keyboard whenever the window gets input focus.
     * setSoftInputHidden sets the opposite state, and whichever call runs last wins.
     */
    fun setSoftInputAlwaysVisible(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    fun setSoftInputHidden(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Shows a custom layout instead of the builder's own buttons, so both buttons are wired by
     * hand. They report to listener with the standard BUTTON_POSITIVE or BUTTON_NEGATIVE codes.
     * canRetry only decides whether the dialog can be cancelled, for example with the back key,
     * and such a cancel never reaches listener. A null title or okBtnTxt keeps the layout's own
     * text.
     */
    fun showConfirmationDialog(
        context: Context,
        title: String? = null,
        okBtnTxt: String? = null,
        listener: android.content.DialogInterface.OnClickListener?,
        canRetry: Boolean = true,
        hideCancelButton: Boolean = false,
        hideOkButton: Boolean = false
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(canRetry)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.bd_exit_confirmation_dialog, null)

        val dialogTitle = layout.findViewById<TextView>(R.id.dialog_title)
        val okBtn = layout.findViewById<Button>(R.id.button_ok)
        val cancelBtn = layout.findViewById<Button>(R.id.button_cancel)

        if (hideCancelButton) {
            cancelBtn.visibility = View.GONE
        }
        if (hideOkButton) {
            okBtn.visibility = View.GONE
        }

        title?.let { dialogTitle.text = it }
        okBtnTxt?.let { okBtn.text = it }

        builder.setView(layout)
        // The dialog is created before the click listeners are set because each handler needs it
        // to dismiss.
        val dialog = builder.create()

        okBtn.setOnClickListener { handlePositiveClick(dialog, listener, it) }
        cancelBtn.setOnClickListener { handleNegativeClick(dialog, listener, it) }

        dialog.show()
    }


    /**
     * Dismisses first and then tells listener, so the callback runs with the dialog already
     * closing; a null listener just dismisses.
     */
    private fun handleNegativeClick(
        dialog: AlertDialog,
        listener: android.content.DialogInterface.OnClickListener?,
        view: View
    ) {
        dialog.dismiss()
        listener?.onClick(dialog, android.content.DialogInterface.BUTTON_NEGATIVE)
    }


    /**
     * Same order as handleNegativeClick, reporting BUTTON_POSITIVE.
     */
    private fun handlePositiveClick(
        dialog: AlertDialog,
        listener: android.content.DialogInterface.OnClickListener?,
        view: View
    ) {
        dialog.dismiss()
        listener?.onClick(dialog, android.content.DialogInterface.BUTTON_POSITIVE)
    }


    /**
     * Matching ignores case, so "Email" and "EMAIL" both give a text field with the email
     * variation; an unknown or empty type falls back to plain text.
     */
    fun getInputTypeCode(type: String): Int {
        return when (type.lowercase()) {
            "number" -> InputType.TYPE_CLASS_NUMBER
            "mobile" -> InputType.TYPE_CLASS_PHONE
            "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "name" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            "password" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    /**
     * Renders content as HTML-styled text in the view.
     */
    fun setHtmlText(view: TextView, content: String) {
        view.text = HtmlCompat.fromHtml(
            content,
            0b00111111
        )
    }

    /**
     * With hideKeyboard the keyboard is closed using layout's window token; otherwise it is forced
     * open. When a layout is given, the message is shown without the error icon and the field
     * bounces. Focus is requested in a posted call so it runs after the current UI work. With no
     * layout only the keyboard changes.
     */
    fun showInputError(
        context: Context,
        msg: String,
        layout: TextInputLayout? = null,
        hideKeyboard: Boolean = false
    ) {
        val inputManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        if (hideKeyboard) {
            inputManager?.hideSoftInputFromWindow(layout?.windowToken, 0)
        } else {
            inputManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
        }

        layout?.let {
            it.isErrorEnabled = true
            it.errorIconDrawable = null
            it.error = msg
            it.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.invalid_comp_bounce
                )
            )
            it.post { focusInput(it) }
        }
    }

    fun focusInput(inputLayout: TextInputLayout) {
        inputLayout.requestFocus()
    }




    /**
     * Decodes a Base64 image data string into a drawable sized from the screen, with a width of
     * one eleventh of the screen's pixel width: 1080 px gives 98. Without maxHeight the target is
     * that value squared; with it, maxHeight and the width are passed, in that order. Returns null
     * when ImageLoader.decodeImage gives no bitmap, and uses the default image when none is
     * passed.
     */
    fun toBase64Drawable(
        context: Context,
        base64Img: String = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADIAAAAyCAYAAAAeP4ixAAAABmJLR0QA/wD/AP+gvaeTAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAB3RJTUUH5AYRDhwAyg1GOQAAAB1pVFh0Q29tbWVudAAAAAAAQ3JlYXRlZCB3aXRoIEdJTVBkLmUHAAAAIElEQVRo3u3BAQEAAACCIP+vbkhAAQAAAAAAAAAAwKMBJ0IAAdpgWFMAAAAASUVORK5CYII=",
        maxHeight: Int? = null
    ): BitmapDrawable? {
        if (maxHeight != null) {
            val desiredWidth = context.resources.displayMetrics.widthPixels / 11

            return ImageLoader.decodeImage(context, base64Img, maxHeight, desiredWidth)
                ?.let { bitmap ->
                    BitmapDrawable(context.resources, bitmap)
                }
        } else {
            val desiredWidth = context.resources.displayMetrics.widthPixels / 11
            val desiredHeight = desiredWidth

            return ImageLoader.decodeImage(context, base64Img, desiredWidth, desiredHeight)
                ?.let { bitmap ->
                    BitmapDrawable(context.resources, bitmap)
                }
        }

    }

}
