package app.ui.screens

/** A tap on a row of the remote-config viewer: the row shows whole, or collapses again when it already did. */
class ItemClickLambda(
    private val uiState: SettingsUiState,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        uiState.expandedIndex.intValue = if (uiState.expandedIndex.intValue == index) -1 else index
    }
}
