package app.ui

import app.util.ViewUtils

internal class CvvFieldListener(
    private val form: CvvInputView
) : Function1<Boolean, Unit> {

    /**
     * The incoming value is ignored. Every call passes false to showInputError.
     */
    override fun invoke(value: Boolean) {
        ViewUtils.showInputError(
            form.context, form.errorMessage, form.cvvLayout, false
        )
    }
}
