package app.screens

import app.audio.meter.ToneController
import app.audio.meter.ToneTestSession
import kotlinx.coroutines.Job

/*
 * The sound check's names for the tone pages' types: its state is the pages' view model, its screens
 * are the pages, and its event handler is theirs.
 */

typealias SoundCheckUiState = ToneSettingsViewModel
typealias ScreenId = Screen
typealias SoundCheckEventHandler = DismissHandler

/** The running test session: it holds the frequency of the tone that plays. */
val ToneController.state: ToneTestSession get() = audioVisualProcessor

/** The job that watches the playing tone's levels: set while a tone plays, null once it stops. */
val ToneController.encoderRef: Job? get() = audioVisualProcessor.currentJob
