package app.ui

/**
 * Forwards a received dynamic id to the owning view.
 */
class DynamicIdHandler(val owner: app.ui.CvvInputView) : Function1<String, Unit> {
    /**
     * Lets applyDynamicId be passed wherever a (String) -> Unit callback is expected.
     */
    override fun invoke(value: String) {
        owner.applyDynamicId(value)
    }
}
