/*
 * Builds the alarm sheet's UI state. Each time the note flow settles, refresh resolves the pending
 * sleep session id if it has none yet, gathers labels from the formatter and settings, and posts
 * one SleepSettingsUiState to liveData. AlarmHost calls on this class are delegated to repo.
 */
package app.alarm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.alarm4.AlarmHost
import app.alarm4.PremiumItemsUseCase
import app.data.SleepNoteRepository
import app.settings.SelectedSoundsLoader
import app.settings.SettingsStore
import app.sleep.async.SleepSessionRepo
import app.alarm5.AlarmLabelFormatter
import app.flow2.SleepController
import events.SingleLiveEvent
import app.util4.toStyledText
import com.dorbenor.app.model.AlarmType
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AlarmViewModel(
    @JvmField val settings: SettingsStore,
    private val textResources: AlarmLabelFormatter,
    private val sleepSessionRepository: SleepSessionRepo,
    private val renleFenRepository: SleepNoteRepository,
    private val appLifecycleProvider: SleepController,
    private val repo: AlarmHost,
    private val premiumItems: PremiumItemsUseCase,
) : ViewModel(), AlarmHost by repo {

    private val _liveData = MutableLiveData<SleepSettingsUiState>()
    val liveData: LiveData<SleepSettingsUiState> = _liveData

    val showTemperatureSuggestionEvent = SingleLiveEvent<Int>()

    /** The sheet's navigation: the row actions post here, and the fragment acts on each. */
    @JvmField val stateHolder = SingleLiveEvent<SleepEvent>()

    /**
     * The value -1 means no session has been resolved yet. refresh fetches the id only in that
     * case, so later refreshes keep reading notes for the first session found.
     */
    @JvmField var pendingSessionId = -1L

    init {
        // The onStart call comes after debounce, so the empty seed is emitted at once and not
        // delayed. This makes the first refresh run without waiting for the repository. Later
        // emissions pass only after 500 ms of quiet.
        val renleFen = renleFenRepository.observeRenleFen().debounce(500L).onStart { emit(emptyList()) }
        viewModelScope.launch {
            renleFen.collect { refresh() }
        }
    }

    private fun refresh() {
        // Each call starts its own coroutine. When refreshes overlap, the one that finishes last
        // sets _liveData.
        viewModelScope.launch {
            if (pendingSessionId == -1L) {
                pendingSessionId = sleepSessionRepository.refreshPendingSession().sleepSessionId
            }
            val alarm = repo.currentAlarm
            val notesCount = renleFenRepository.getSleepNote(pendingSessionId).renleFen.size
            val title = textResources.alarmTitle(alarm).toStyledText()
            val subtitle = textResources.alarmSubtitle(alarm)
            val details = textResources.getLorsaZoSoundName(alarm)
            // The alarm's sounds as the alarm and the Sounds page load them: the first load stores the default choice.
            SelectedSoundsLoader.load(settings, premiumItems)
            // This falls back to the same text that a non-smart alarm gets as its subtitle. That
            // happens when no alarm settings are stored or the alarm type is NO_ALARM.
            val soundLabel: CharSequence =
                if (settings.alarmSettings != null && alarm.type != AlarmType.NO_ALARM) {
                    textResources.getAlarmSoundName()
                } else {
                    textResources.getString(2131952764)
                }
            val sleepSoundsLabel = textResources.getLorsaZoSoundSubtitle()
            // The bedtime reminder row reads On while any reminder is set, else Off.
            val buttonLabel = textResources.getString(
                if (settings.bedtimeReminders.isNotEmpty()) 2131952847 else 2131952839
            )
            // The arguments are positional, so their order must match SleepSettingsUiState's
            // constructor.
            _liveData.value = SleepSettingsUiState(
                notesCount,
                alarm,
                title,
                subtitle,
                details,
                soundLabel,
                sleepSoundsLabel,
                buttonLabel,
            )
        }
    }
}
