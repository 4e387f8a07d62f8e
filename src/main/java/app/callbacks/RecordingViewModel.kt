package app.callbacks

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel

import com.google.firebase.firestore.core.v_2

import app.holder.MutableStateHolder

import kotlinx.coroutines.Job as JobHandle

import app.core.RecordingController

import app.date.TimeFormatter

import app.datetime.DateFormats

import events.SingleLiveEvent

import app.flow2.Lifecycle

import app.log.ui.LogViewModel

import app.messages.MessageDispatcher

import app.repository.SnoozeRepository as RecordingRepository

import app.settings.SettingsStore
import app.settings.SleepSoundSource

import app.sleep3.SleepSessionProcessor

import androidx.lifecycle.viewModelScope
import app.callback.FaqEvent
import app.holder.ComponentHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class RecordingViewModel(
    context: Context,
    settings: SleepSoundSource,
    processAudioFileUseCase: RecordingController,
    recordingRepository: RecordingRepository,
    sleepSessionConstructor: SleepSessionProcessor,
    logCommonStateRepository: LogViewModel,
    dateTimeUtils: TimeFormatter,
    debugMessaging: MessageDispatcher,
) : ViewModel(), Lifecycle {
    var job: JobHandle? = null
    val context: Context = context
    val settings: SleepSoundSource = settings
    val audioFileProcessor: RecordingController = processAudioFileUseCase
    val logStateRepository: LogViewModel = logCommonStateRepository
    val dateTimeUtils: TimeFormatter = dateTimeUtils
    val debugMessaging: MessageDispatcher = debugMessaging
    val uiState = v_2()
    val notifications = SingleLiveEvent<FaqEvent>()

    /** The names ImportActions uses for the job, the state and the settings above. */
    var importJob: JobHandle? by this::job
    val state: v_2 get() = uiState
    val settingsStore: SettingsStore get() = settings as SettingsStore

    /** Select file (ImportActions.selectFile) asks the screen for a file to import. */
    val events = SingleLiveEvent<BaseEvent>()

    /** The file replayed through the RecordingController (ImportActions.importFromFile and startImport). */
    suspend fun importSession(uri: Uri) {
        val store = ComponentHolder(uri.lastPathSegment, UriStreamOpener(this, uri, 0), null, 0)
        var buffers = 0
        audioFileProcessor.runSession(store, null) {
            buffers++
            uiState.u.value = buffers.toString()
        }
    }

    /**
     * The audio file picked in ImportAudioFragment becomes the one to import (state b), and Import
     * is enabled (state i).
     */
    fun importRecording(uri: Uri) {
        uiState.b.value = uri
        uiState.i.value = true
    }

    /**
     * Import: the picked file (state b) is replayed through the tracker's processing by the
     * RecordingController; t holds while it runs, u counts the buffers processed, and a failure
     * becomes a notification. The length is the file's own (its WAV header).
     */
    fun startImport() {
        val uri = uiState.b.value as Uri? ?: return
        uiState.t.value = true
        job = viewModelScope.launch {
            try {
                importSession(uri)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                notifications.send(FaqEvent(e.message ?: e.toString()))
            } finally {
                uiState.t.value = false
            }
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
        // job is null until something assigns it, so pausing before any work starts does nothing.
        // Cancelling with a null cause uses the default cancellation.
        job?.cancel(null)
    }

    init {
        // settings must be a SettingsStore at runtime or construction throws ClassCastException.
        // The saved timestamp is formatted once here, so uiState starts with text before any later
        // update.
        val history = (settings as SettingsStore).savedTimestamp()
        (uiState.f as MutableStateHolder).value = DateFormats.timestampFormat.format(history)
    }
}
