/*
 * Disables the holder's switch on true, forcing it checked and clearing its stored value.
 */
package app.ui

class SwitchToggleLambda(private val holder: ToggleView) : (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        holder.toggleSwitch.isEnabled = !enable
        if (enable) {
            holder.toggleSwitch.isChecked = enable
            holder.valueVariable?.set("")
        }
    }
}
