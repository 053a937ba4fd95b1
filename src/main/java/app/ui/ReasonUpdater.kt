/*
 * Shows the given reason text in the owner's reason view.
 */
package app.ui

class ReasonUpdater(
    owner: RetryTransactionView
) : (String) -> Unit {

    private val owner = owner

    override fun invoke(reason: String) {
        owner.reasonTextView.setText(reason)
    }

}
