package app.settings3

/** What the user did on a settings row; data is the option that the row stands for. */
interface ActionEvent {
    val data: Any?
}

/** A click on a clickable row. */
data class DebugOptionClick(override val data: Any?) : ActionEvent {
    val option: Enum<*> get() = data as Enum<*>
    val item: Any? get() = data
}

/** Receives the actions of a settings screen. */
interface ActionHandler {
    fun onAction(action: ActionEvent) = handleAction(action)

    /** The action, where the screen's view model takes it under this name. */
    fun handleAction(action: ActionEvent) {}

    /** Asks for the screen's items to be built again. */
    fun refresh() {}

    fun onBackClicked() {}
}
