/*
 * Event reporting a toggle row's item data and its checked state.
 */
package app.settings3

data class ToggleItem(
    override val data: Any?,
    val checked: Boolean,
) : ActionEvent {
    override fun toString(): String = "Toggle(data=$data, checked=$checked)"
}
