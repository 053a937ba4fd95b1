/*
 * Callback that rebuilds the owner's texts when invoked, ignoring its argument.
 */
package app.ui

class ContentRefreshListener(
    private val owner: TextConfigView
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        owner.renderContent()
    }
}
