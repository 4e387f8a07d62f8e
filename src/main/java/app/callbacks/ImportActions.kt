/*
 * Extension actions on BarState for the import screen: importFromFile runs importSession on IO for
 * the Uri in state.b and stores its Job for cancelImport; the other two emit an event or zero the
 * stored session reference date.
 */
package app.callbacks

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.callback.FaqEvent
import app.datetime.DateFormats
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun BarState.cancelImport() {
    importJob?.cancel()
}

fun BarState.selectFile() {
    events.emit(EmptyEvent.defaultInstance)
}

fun BarState.resetLiveSession() {
    settingsStore.currentSessionRefDate = 0L
    state.f.value = DateFormats.timestampFormat.format(
        settingsStore.getCurrentSessionRefDate2()
    )
}

fun BarState.importFromFile() {
    val s = state
    (s.b.value as Uri?)?.let { fileUri ->
        s.t.value = true
        val importJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                importSession(fileUri)
            } catch (e: CancellationException) {
                // Rethrown so a cancel from cancelImport ends the job as cancelled instead of
                // posting a notification.
                throw e
            } catch (e: Exception) {
                // A failure becomes a notification, as in startImport (posted: this runs on IO).
                notifications.post(FaqEvent(e.message ?: e.toString()))
            }
        }
        // Runs after success, failure or cancellation, so state.t is reset in each case.
        importJob.invokeOnCompletion { state.t.value = false }
        this.importJob = importJob
    }
}
