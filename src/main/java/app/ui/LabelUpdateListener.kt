/*
 * Forwards each label string it is invoked with to the given CvvInputView's applyLabel.
 */
package app.ui

class LabelUpdateListener(val baseView: CvvInputView) : Function1<String, Unit> {

    override fun invoke(label: String) {
        baseView.applyLabel(label)
    }
}
