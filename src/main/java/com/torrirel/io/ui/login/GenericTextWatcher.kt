/*
 * Implements TextWatcher over one view and an array of EditText fields; after each change it reads
 * the new text and then switches on the given view's id.
 */
package com.torrirel.io.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

class GenericTextWatcher(private val view: View, private val editText: Array<EditText>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        when (view.id) {
        }
    }
}
