package app.ui

/**
 * Moves focus to the owner's CVV field whenever called with true.
 */
class CvvFocusHandler(private val owner: CvvInputView) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        if (focused) {
            owner.cvvEditText.requestFocus()
        }
    }
}
