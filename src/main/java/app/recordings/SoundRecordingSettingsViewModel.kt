/*
 * Holds the sound recording settings rows and acts on clicks on them. Each click first writes the
 * new value to the settings store and then replaces the rows through the repository. Delay and
 * retention cycle through their preset lists. Erasing runs in a coroutine and rebuilds the rows
 * only after the deletion.
 */
package app.recordings

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charts.SoundRecordingRepository
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.settings3.ActionEvent
import app.time.DurationUtils
import com.dorbenor.app.ui.settings.recordings.SoundRecordingSettingsOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * The sound recording settings: the rows in [state], built by the [recordingsRepository]; a click
 * turns recordings on or off, moves the start delay or the retention to the next preset
 * (RecordingsOptionPresets), or erases every recording.
 */
class SoundRecordingSettingsViewModel(
    @JvmField val soundRecordingsRepository: SoundRecordingRepository,
    private val settings: SleepSoundSource,
    private val analytics: AnalyticsTracker,
    private val recordingsRepository: RecordingsRepository,
) : ViewModel() {

    /**
     * Starts empty and stays empty until the first pipeline run, launched from init, completes.
     */
    @JvmField
    val state = MutableStateFlow(SettingsListUi(emptyList()))

    init {
        resetState()
    }

    /** Builds the rows again from the settings. */
    fun resetState() {
        // The rows are replaced when the suspending pipeline returns. If two calls overlap, each
        // writes its own result, and the one that finishes last wins.
        viewModelScope.launch { state.value = recordingsRepository.runPipeline(state.value) }
    }

    fun applyChange(settingsListUi: SettingsListUi): SettingsListUi = recordingsRepository.applyChange(settingsListUi)

    fun updateState(settingsListUi: SettingsListUi): SettingsListUi = recordingsRepository.updateState(settingsListUi)

    fun onActionSelected(event: ActionEvent) {
        // The settings passed in must be a SettingsStore, or this cast throws ClassCastException.
        val store = settings as SettingsStore
        when (event.data) {
            SoundRecordingSettingsOption.ENABLE_RECORDINGS -> {
                store.soundRecordingsEnabled = !store.soundRecordingsEnabled
                // MutableStateFlow.update may call the function more than once under concurrent
                // changes, so the function passed in must have no side effects.
                state.update(::applyChange)
            }
            SoundRecordingSettingsOption.START_DELAY -> {
                val options = RecordingsOptionPresets.DELAY_OPTIONS.map { (it as SoundRecordingsDelayOption).duration }
                store.soundRecordingsStartDelay = next(options, store.soundRecordingsStartDelay)
                state.update(::updateState)
            }
            SoundRecordingSettingsOption.RETENTION -> {
                val options = RecordingsOptionPresets.RETENTION_OPTIONS.map { (it as SoundRecordingsRetentionOption).duration }
                store.soundRecordingsRetention = next(options, store.soundRecordingsRetention)
                state.update(::updateState)
            }
            SoundRecordingSettingsOption.ERASE_ALL_RECORDINGS -> viewModelScope.launch {
                soundRecordingsRepository.deleteAllRecordings()
                resetState()
            }
        }
    }

    /** The preset after [current] (whole milliseconds, DurationUtils.INFINITE for no end); after the last, the first. */
    private fun next(options: List<Long>, current: Duration): Duration {
        val durations = options.map { if (it == DurationUtils.INFINITE) Duration.INFINITE else it.milliseconds }
        // A current value not among the presets gives indexOf -1, so the result is the first
        // preset. For example, with presets [1 min, 5 min, INFINITE], 5 min gives INFINITE and
        // INFINITE gives 1 min. An empty preset list throws on the modulo.
        return durations[(durations.indexOf(current) + 1) % durations.size]
    }
}
