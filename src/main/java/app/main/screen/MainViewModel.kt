/*
 * Holds the main screen's tab state and posts at most one overlay event. At construction it
 * resolves the overlay on the IO dispatcher. updateOverlay records the selected destination in
 * uiState and in the repository's tab state.
 */
package app.main.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.alarm4.NightViewModel as AppStateRepository

import events.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.core.FeatureOverlayResolver as GetMainScreenOverlay

import app.settings.SleepSoundSource

import app.home2.SleepStartStateMachine as StartSleepState

class MainViewModel(
    val appStateRepository: AppStateRepository,
    val getMainScreenOverlay: GetMainScreenOverlay,
    startSleepState: StartSleepState,
    val settings: SleepSoundSource,
) : ViewModel() {

    val outEvent: SingleLiveEvent<OverlayState> = SingleLiveEvent()
    /**
     * The initial selected destination comes from the repository's current tab id.
     */
    val uiState: MutableSettingsState = MutableSettingsState(appStateRepository.tabState.value.id)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Null means no overlay, and nothing is posted.
            getMainScreenOverlay()?.let { outEvent.postValue(OverlayState(it)) }
        }
    }

    fun updateOverlay(overlay: Int, includeDeactivated: Boolean) {
        val uiState = uiState
        uiState.primary.value = overlay
        // Re-read on every call, this flag decides which of the two bars the main screen draws.
        uiState.secondary.value = settings.gentleAwakeningsAllowed
        val updateOverlayState = MainNavigation(overlay, includeDeactivated)
        appStateRepository.tabState.value = updateOverlayState
    }
}
