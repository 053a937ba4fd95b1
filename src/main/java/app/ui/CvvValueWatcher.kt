package app.ui

/**
 * Stores each new value as the open panel, then focuses the CVV field when focusOn is true and the
 * value equals dynamicId.
 */
class CvvValueWatcher(private val owner: CvvInputView) : (String) -> Unit {
    override fun invoke(newValue: String) {
        owner.openedPanel = newValue
        if (owner.focusOnSpec?.value() == true) {
            if (owner.dynamicId == owner.openedPanel) {
                owner.cvvEditText.requestFocus()
            }
        }
    }
}
