/*
 * Gives a note row a no-argument action that starts one coroutine in the concrete view model's
 * scope for that note. The kind value chosen at construction picks which task is launched.
 */
package app.renlefen

import androidx.lifecycle.viewModelScope
import com.dorbenor.app.ui.renlefen.RenleFenViewModel as ViewModelImpl
import app.concurrency.CoroutineLauncher
import app.coroutines.BlockContinuation

class ItemActionFunction(
    val notes: SleepNoteViewHolder,
    val note: SleepNoteUi,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // The holder's listener is cast to the concrete view model, so a listener of any other
        // type throws here.
        val viewModel = this.notes.renleFenViewModel as ViewModelImpl
        val ui = note
        // Kind 0 launches a BlockContinuation. Kind 1 and every other value launch a
        // NoteActionTask whose constructor arguments differ only in order.
        when (kind) {
            0 -> CoroutineLauncher.launch(viewModel.viewModelScope, null, BlockContinuation(11, viewModel, ui, null, false), 3)
            1 -> CoroutineLauncher.launch(viewModel.viewModelScope, null, NoteActionTask(ui, viewModel, null), 3)
            else -> CoroutineLauncher.launch(viewModel.viewModelScope, null, NoteActionTask(viewModel, ui, null), 3)
        }
    }
}
