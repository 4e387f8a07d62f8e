package app.renlefen

/**
 * The sheet's state changes chosen by kind: 0 hides the help hint, 1 turns edit mode on or off.
 */
class RenleFenLambdaDispatcher(
    val kind: Int,
) : (UiState) -> UiState {

    override fun invoke(state: UiState): UiState = when (kind) {
        0 -> state.copy(isRenleFenHelpVisible = false)
        else -> state.copy(isEditModelEnabled = !state.isEditModelEnabled)
    }
}
