package app.callbacks

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.datetime.DateFormats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun BarState.cancelImport() {
    // This does nothing when no import has been started yet.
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
            importSession(fileUri)
        }
        // The handler also runs on cancellation or failure, so the progress flag is always
        // cleared.
        importJob.invokeOnCompletion { state.t.value = false }
        this.importJob = importJob
    }
}
