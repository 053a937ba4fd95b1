package app.ui

import app.util.ViewUtils

internal class CvvFieldListener(
    private val form: CvvInputView
) : Function1<Boolean, Unit> {

    /**
     * True shows the error, passing false to showInputError; false clears it.
     */
    override fun invoke(value: Boolean) {
        if (value) ViewUtils.showInputError(
            form.context, form.errorMessage, form.cvvLayout, false
        ) else form.cvvLayout.isErrorEnabled = false
    }
}
