/*
 * Clears the owner's CVV field text when invoked with true.
 */
package app.ui

class CvvClearer(
    owner: CvvInputView
) : (Boolean) -> Unit {

    private val owner = owner

    override fun invoke(shouldClear: Boolean) {
        if (shouldClear) {
            owner.cvvEditText.setText("")
        }
    }

}
