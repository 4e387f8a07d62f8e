package app.renlefen

/**
 * Kind 0: the state with the "ask me before sleeping" switch set to [checked].
 */
class SleepNoteCopyFunction(
    val checked: Boolean,
    val kind: Int,
) : (UiState) -> UiState {

    override fun invoke(state: UiState): UiState = state.copy(isAskMeThisChecked = checked)
}
