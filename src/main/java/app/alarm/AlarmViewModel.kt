package app.alarm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.alarm4.AlarmHost
import app.data.SleepNoteRepository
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
    private val settings: SettingsStore,
    private val textResources: AlarmLabelFormatter,
    private val sleepSessionRepository: SleepSessionRepo,
    private val renleFenRepository: SleepNoteRepository,
    private val appLifecycleProvider: SleepController,
    private val repo: AlarmHost,
) : ViewModel(), AlarmHost by repo {

    private val _liveData = MutableLiveData<AlarmUiState>()
    val liveData: LiveData<AlarmUiState> = _liveData

    val showTemperatureSuggestionEvent = SingleLiveEvent<Int>()

    /**
     * -1 means the session id is not loaded yet. It is read once and reused by every later
     * refresh.
     */
    private var sessionId = -1L

    init {
        // The 500 ms debounce turns a burst of note changes into one refresh. The seed value makes
        // the first refresh run at once, without waiting for a note change.
        val renleFen = renleFenRepository.observeRenleFen().debounce(500L).onStart { emit(0L) }
        viewModelScope.launch {
            renleFen.collect { refresh() }
        }
    }

    private fun refresh() {
        viewModelScope.launch {
            if (sessionId == -1L) {
                sessionId = sleepSessionRepository.latestSession().id
            }
            val alarm = repo.getAlarm()
            val notesCount = renleFenRepository.notesForSession(sessionId).notes.size
            val title = textResources.alarmTitle(alarm).toStyledText()
            val subtitle = textResources.alarmSubtitle(alarm)
            val details = textResources.alarmDetails(alarm)
            val soundLabel: CharSequence =
                if (textResources.settings.getAlarmSound() != null && alarm.type != AlarmType.NO_ALARM) {
                    textResources.alarmSoundLabel()
                } else {
                    textResources.resources.getString(2131952764)
                }
            val sleepSoundsLabel = textResources.sleepSoundsLabel()
            // The button text depends only on whether any sleep sounds are chosen.
            val buttonLabel = textResources.resources.getString(
                if (textResources.settings.getSleepSounds().isNotEmpty()) 2131952847 else 2131952839
            )
            // viewModelScope runs on the main dispatcher by default, which LiveData.value
            // requires.
            _liveData.value = AlarmUiState(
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
