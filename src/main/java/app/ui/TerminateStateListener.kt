package app.ui

/**
 * Sets the owner's valid variable to the inverse of the received flag.
 */
class TerminateStateListener(private val owner: CvvInputView) : Function1<Boolean, Unit> {
    /**
     * True marks the owner invalid, and false marks it valid.
     */
    override fun invoke(terminate: Boolean) {
        owner.validVariable.set(!terminate)
    }
}
