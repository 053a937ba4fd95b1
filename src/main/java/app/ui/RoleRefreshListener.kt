/*
 * Callback that rebuilds the owner's texts on every invocation, discarding the value.
 */
package app.ui

class RoleRefreshListener(
    private val owner: TextConfigView
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        owner.renderContent()
    }
}
