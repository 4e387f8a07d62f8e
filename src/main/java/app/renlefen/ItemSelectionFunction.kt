/*
 * Gives a note row a no-argument handler that works out the note's next selection state and starts
 * a coroutine in the view model's scope to apply it. The kind value picks which cycle is used:
 * kind 0 moves between unselected and selected, and any other kind moves between unselected and
 * persisted. When persisted is true at construction, nothing is launched.
 */
package app.renlefen

import androidx.lifecycle.viewModelScope
import com.dorbenor.app.ui.renlefen.SelectedState
import com.dorbenor.app.ui.renlefen.RenleFenViewModel as ViewModelImpl
import app.concurrency.CoroutineLauncher
import app.coroutines.BlockContinuation

class ItemSelectionFunction(
    val persisted: Boolean,
    val notes: SleepNoteViewHolder,
    val note: SleepNoteUi,
    val kind: Int
) : () -> Any {

    /**
     * Kind 0 always returns Unit. Every other kind always returns true, whether or not it launched
     * work.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // A handler built with persisted set to true does nothing for kind 0.
                if (persisted) {
                    return Unit
                }
                val renleFenViewModel = this.notes.renleFenViewModel
                val sleepNoteUi = note
                // Toggles between unselected and selected
                val state = when (sleepNoteUi.selectedState) {
                    SelectedState.UNSELECTED -> SelectedState.SELECTED
                    // Persisted falls back to unselected in this cycle as well. A persisted note
                    // therefore clears in one step and never becomes selected here.
                    SelectedState.SELECTED, SelectedState.PERSISTED -> SelectedState.UNSELECTED
                }
                val viewModel = renleFenViewModel as ViewModelImpl
                // The new state is handed over without waiting, so the note's selectedState is not
                // changed by the time invoke returns.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    BlockContinuation(
                        viewModel,
                        sleepNoteUi,
                        state,
                        null,
                        12
                    ),
                    3
                )
                return Unit
            }
            else -> {
                // The check comes before any state is computed, so a persisted handler never
                // changes the note in this branch.
                return if (persisted) {
                    true
                } else {
                    val renleFenViewModel2 = this.notes.renleFenViewModel
                    val sleepNoteUi2 = note
                    // Toggles between unselected and persisted
                    val state = when (sleepNoteUi2.selectedState) {
                        SelectedState.UNSELECTED -> SelectedState.PERSISTED
                        // Example: an unselected note becomes persisted. A selected or persisted
                        // note becomes unselected.
                        SelectedState.SELECTED, SelectedState.PERSISTED -> SelectedState.UNSELECTED
                    }
                    val viewModel2 = renleFenViewModel2 as ViewModelImpl
                    CoroutineLauncher.launch(
                        viewModel2.viewModelScope,
                        null,
                        BlockContinuation(
                            viewModel2,
                            sleepNoteUi2,
                            state,
                            null,
                            12
                        ),
                        3
                    )
                    true
                }
            }
        }
    }
}
