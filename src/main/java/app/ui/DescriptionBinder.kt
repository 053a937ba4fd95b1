/*
 * A function object that writes each description it receives into the holder's toggle label.
 */
package app.ui

class DescriptionBinder(
    private val holder: ToggleView
) : (String) -> Unit {

    override fun invoke(description: String) {

        holder.toggleLabel.text = description
    }
}
