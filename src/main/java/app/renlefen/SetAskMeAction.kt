/*
 * Reducer copying UiState: control 0 sets isAskMeThisVisible, and any other control sets
 * isPremiumApp, to value.
 */
package app.renlefen

class SetAskMeAction(
    val value: Boolean,
    val control: Int
) : (UiState) -> UiState {
    override fun invoke(state: UiState): UiState = when (control) {
        0 -> state.copy(
            isAskMeThisVisible = value,
        )
        else -> state.copy(
            isPremiumApp = value
        )
    }
}
