/*
 * Shows either Idle or the results state in a Compose state, chosen by whether tone onboarding is
 * finished, and keeps the results' tone in sync with the stored tone frequency by reloading it on
 * each settings change. Resume reloads the state and dismiss posts a saved event; after a dismiss,
 * a resume that finds Idle posts a DismissEvent.
 */
package app.sleep.soundcheck

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.SingleLiveEvent
import app.flow2.Lifecycle
import androidx.compose.runtime.mutableStateOf as mutableStateHolderOf
import events.DismissEvent
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.model.ToneSettingsItem
import kotlinx.coroutines.launch

class SoundCheckViewModel(
    private val appSettings: SleepSoundSource,
    private val analytics: AnalyticsTracker,
) : ViewModel(), ToneSettingsCallbacks, Lifecycle {
    val events = SingleLiveEvent<Any>()
    @JvmField val state = mutableStateHolderOf<ToneSettingsStateBase>(ToneSettingsStateBase.Idle)
    /**
     * This is the single results state; updateState tells it apart by equality.
     */
    private val soundCheckState = ToneSettingsViewModel()

    init {
        loadInitialState()

        // Re-reads the tone on every changed key, whichever key it is.
        viewModelScope.launch {
            appSettings.changedKeys.collect {
                val settingsResult = ToneSettingsItem.toneSettingFor((appSettings as SettingsStore).toneFrequency)
                soundCheckState.toneState.value = settingsResult
            }
        }

    }

    fun loadInitialState() {
        with(appSettings as SettingsStore) {
            if (hasFinishedToneOnboarding) {
                updateState(soundCheckState)

                val settingsResult = ToneSettingsItem.toneSettingFor(toneFrequency)
                soundCheckState.toneState.value = settingsResult
            } else {
                updateState(ToneSettingsStateBase.Idle)
            }
        }
    }

    fun updateState(value: ToneSettingsStateBase) {
        val soundCheckState = value == soundCheckState
        // Logs the results screen only when moving into it, not when it is set again while already
        // shown.
        if (soundCheckState && state.value != this.soundCheckState) {
            analytics.logScreenView("sound_check_results")
        }
        state.value = value
    }

    /** Redoes the hearing check: the screen goes back to Idle; the chosen tone stays until the new check saves one (a skipped check keeps it). */
    fun restart() {
        updateState(ToneSettingsStateBase.Idle)
    }

    /**
     * Set only by dismiss and never cleared here, so every later resume that lands on Idle
     * dismisses the screen.
     */
    private var paused = false

    override fun onPause() {

    }

    override fun onResume() {
        loadInitialState()

        if (state.value is ToneSettingsStateBase.Idle && paused) {
            events.post(DismissEvent)
        }
    }

    override fun dismiss() {
        paused = true
        events.post(ToneSettingsSaved.instance)
    }
}
