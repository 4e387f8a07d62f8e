package app.coroutines

import app.renlefen.SleepNoteUi
import com.dorbenor.app.ui.renlefen.RenleFenViewModel
import com.dorbenor.app.ui.renlefen.SelectedState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job that a note row's tap or long press (ItemSelectionFunction, kind 12) launches in [viewModel]'s
 * scope: stores [state] for [note] in the notes model and reloads the notes, as the view model's own
 * note clicks do.
 */
class BlockContinuation(
    private val viewModel: RenleFenViewModel,
    private val note: SleepNoteUi,
    private val state: SelectedState,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.lazyTimer.value
        store.updateNote(note.sleepNote, state)
        store.loadNotes()
    }
}
