/*
 * Edits one dream journal entry. The init block fills a PelleRexUiState from the config, the
 * premium flow, the stored entry and the voice results, and the EventHandler callbacks then change
 * it as the user types, dictates or picks a date. Done runs process, which saves a PelleRex built
 * from that state and the config ids and then fires events. Recording starts and stops only
 * through onMicClicked, and onStop goes through it too.
 */
package app.ui.flow

import android.Manifest
import android.speech.SpeechRecognizer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsTracker
import app.alarm4.PelleRexRepository
import app.alarm4.PremiumStateManager
import app.database.PelleRex
import app.date.TimeFormatter
import app.model.DreamTypeBitMap
import app.sleep.async.SleepSessionRepo
import app.speech.RecognitionEnd
import app.speech.RecognizedText
import app.speech.VoiceRecognizer
import device.PermissionChecker
import events.SingleLiveEvent
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/**
 * The dream journal editor of one entry (PelleRexEntryFragment): text, dream types and date, saved
 * as a PelleRex row on done. Free users get no text field (PelleRexUiState.isPremium).
 * Koin builds it with the fragment's PelleRexEditorConfig (DefinitionFactory2 kind 12).
 */
internal class SessionViewModel(
    val config: PelleRexEditorConfig,
    val voiceRecognizer: VoiceRecognizer,
    val permissionChecker: PermissionChecker,
    val pelleRexRepository: PelleRexRepository,
    val sleepSessionRepo: SleepSessionRepo,
    val premiumStateManager: PremiumStateManager,
    val timeFormatter: TimeFormatter,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel(), EventHandler, DefaultLifecycleObserver {

    /**
     * This is the one state object that every callback and coroutine in this class writes.
     */
    val uiState = PelleRexUiState()

    /** Each event closes the sheet. */
    val events = SingleLiveEvent<Unit>()

    init {
        uiState.listButtonVisible = config.listButtonVisible
        // An entry without a session picks its own date.
        uiState.dateVisible = config.isNewSession
        // The mic shows only when the device offers a speech recognition service.
        uiState.micVisible = SpeechRecognizer.isRecognitionAvailable(voiceRecognizer.context)
        viewModelScope.launch {
            premiumStateManager.observePremium().collect { uiState.isPremium = it }
        }
        // An id of 0 means there is no stored entry, so the fields keep their defaults. Any other
        // id loads the entry in a coroutine, and the entry's values replace whatever the state
        // holds when it arrives.
        if (config.pelleRexId != 0L) {
            viewModelScope.launch {
                val entry = pelleRexRepository.getPelleRexById(config.pelleRexId)
                uiState.text = entry.text
                uiState.dreamTypes = DreamTypeBitMap(entry.dreamTypesBitMap)
                // The stored date is parsed as an ISO yyyy-MM-dd string, the same form process
                // writes with LocalDate.toString.
                uiState.selectedDate = LocalDate.parse(entry.date)
            }
        }
        // This collects for the life of viewModelScope, so results arriving while the screen is
        // stopped still reach uiState.
        viewModelScope.launch {
            voiceRecognizer.resultChannel.collect { result ->
                when (result) {
                    is RecognizedText -> uiState.text = listOf(uiState.text, result.text).filter { it.isNotBlank() }.joinToString(" ")
                    // The recognizer ending by itself also clears the flag, so the next mic tap
                    // starts a new recording.
                    RecognitionEnd -> uiState.isRecording = false
                }
            }
        }
    }

    override fun onTextChanged(text: String) {
        uiState.text = text
    }

    override fun onDoneClicked() {
        // The save runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch { process() }
    }

    /** Saves the entry as a PelleRex row and closes the sheet (SuspendContinuation is its frame). */
    suspend fun process() {
        // The dream types are stored as the bitmap's mask, and both ids come straight from the
        // config.
        pelleRexRepository.getJournalDao().save(
            PelleRex(
                uiState.text,
                uiState.selectedDate.toString(),
                uiState.dreamTypes.mask,
                config.pelleRexId,
                config.sleepSessionId
            )
        )
        // The sheet closes only after save returns, so a save that throws leaves it open.
        events.value = Unit
    }

    override fun onMicClicked() {
        // A tap while recording stops it. Otherwise recording starts only if RECORD_AUDIO is
        // already granted, and no permission is requested here.
        if (uiState.isRecording) {
            voiceRecognizer.stopListening()
            uiState.isRecording = false
        } else if (permissionChecker.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            voiceRecognizer.startListening()
            uiState.isRecording = true
        }
    }

    override fun onEditDateClicked() {
        // The picker opens on the currently selected date.
        uiState.activeDatePicker = uiState.selectedDate
    }

    override fun onDateSelected(millis: Long?) {
        uiState.activeDatePicker = null
        // Millis are read at UTC, so midnight UTC of a day maps to that day in any device zone.
        // Null falls back to defaultDate.
        uiState.selectedDate = millis?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
            ?: uiState.defaultDate()
    }

    override fun onOpenListClicked() {
        events.value = Unit
    }

    override fun onUpgradeClicked() {
        events.value = Unit
    }

    override fun onStop(owner: LifecycleOwner) {
        // This reuses the stop branch of onMicClicked, so isRecording is cleared as well.
        if (uiState.isRecording) onMicClicked()
    }
}
