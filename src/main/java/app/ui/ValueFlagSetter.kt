/*
 * Callback that copies each received Boolean into its owner's onClickApplicable flag.
 */
package app.ui

internal class ValueFlagSetter(private val owner: PayOptionView) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        owner.onClickApplicable = value
    }
}
