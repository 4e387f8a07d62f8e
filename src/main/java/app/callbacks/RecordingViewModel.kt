package app.callbacks

import android.content.Context
import android.net.Uri

import androidx.lifecycle.j1_2

import com.google.firebase.firestore.core.v_2

import app.holder.MutableStateHolder

import app.concurrency.JobHandle

import app.core.RecordingController

import app.date.TimeFormatter

import app.datetime.DateFormats

import events.SingleLiveEvent

import app.flow2.Lifecycle

import app.log.ui.LogViewModel

import app.messages.MessageDispatcher

import repository.RecordingRepository

import app.settings.SettingsStore
import app.settings.SleepSoundSource

import app.sleep3.SleepSessionProcessor

class RecordingViewModel(
    context: Context,
    settings: SleepSoundSource,
    processAudioFileUseCase: RecordingController,
    recordingRepository: RecordingRepository,
    sleepSessionConstructor: SleepSessionProcessor,
    logCommonStateRepository: LogViewModel,
    dateTimeUtils: TimeFormatter,
    debugMessaging: MessageDispatcher,
) : j1_2(), Lifecycle {
    var job: JobHandle? = null
    val context: Context = context
    val settings: SleepSoundSource = settings
    val audioFileProcessor: RecordingController = processAudioFileUseCase
    val logStateRepository: LogViewModel = logCommonStateRepository
    val dateTimeUtils: TimeFormatter = dateTimeUtils
    val debugMessaging: MessageDispatcher = debugMessaging
    val uiState = v_2()
    val sessionFormatter = SingleLiveEvent()

    /**
     * The audio file picked in ImportAudioFragment becomes the one to import (state b), and Import
     * is enabled (state i).
     */
    fun importRecording(uri: Uri) {
        uiState.b.value = uri
        uiState.i.value = true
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
