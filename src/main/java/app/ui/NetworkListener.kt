/*
 * Forwards each card network string it receives to the CVV form's updateCardType.
 */
package app.ui

internal class NetworkListener(
    private val form: CvvInputView
) : Function1<String, Unit> {

    override fun invoke(network: String) {
        form.updateCardType(network)
    }
}
