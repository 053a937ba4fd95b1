/*
 * Sets the owner's clickable flag to the boolean it is invoked with.
 */
package app.ui

class FlagSetter(
    owner: ComponentWrapperView
) : (Boolean) -> Unit {

    private val owner = owner

    override fun invoke(enabled: Boolean) {
        owner.clickable = enabled
    }

}
