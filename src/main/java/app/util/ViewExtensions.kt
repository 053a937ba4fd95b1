/*
 * Lets a LinearLayout or Context call StyleUtil.applyLayoutStyle and ViewUtils.showInputError on
 * itself, passing itself as the first argument and returning their results.
 */
package app.util

import android.content.Context
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout

/**
 * Extension forms of StyleUtil.applyLayoutStyle and ViewUtils.showInputError.
 */
fun LinearLayout.applyLayoutStyle(style: String) = StyleUtil.applyLayoutStyle(this, style)

fun Context.showInputError(msg: String, layout: TextInputLayout?, hideKeyboard: Boolean) =
    ViewUtils.showInputError(this, msg, layout, hideKeyboard)
