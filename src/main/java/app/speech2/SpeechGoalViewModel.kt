/*
 * Lets the user build a daily goal's text by speech. Setup reads whether recognition is available
 * and loads the stored entry into uiState. It also tracks a session timestamp and collects
 * recognizer events, which toggle the enabled and visible flags and add recognized words to the
 * title. saveDailyGoal then writes the trimmed text and paused flag once.
 */
package app.speech2

import android.speech.SpeechRecognizer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsTracker
import app.alarm4.DreamEntryRepository
import app.alarm4.PremiumStateManager
import app.coroutines4.JobRegistry
import app.settings.SleepSoundSource
import app.speech.RecognitionEnd
import app.speech.RecognitionError
import app.speech.RecognitionStart
import app.speech.RecognizedText
import app.speech.VoiceRecognizer
import device.PermissionChecker
import events.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.speech2.Span as SpeechGoalArgs

class SpeechGoalViewModel(
    private val args: SpeechGoalArgs,
    private val speech2TextEngine: VoiceRecognizer,
    private val permissionStateProvider: PermissionChecker,
    private val premiumRepository: PremiumStateManager,
    private val dailyGoalRepository: DreamEntryRepository,
    private val analytics: AnalyticsTracker,
    private val settings: SleepSoundSource
) : ViewModel(), EventHandler {

    @JvmField
    val uiState = ViewModelState()

    @JvmField
    val speechSession = SingleLiveEvent<SpeechScreenEvent>()
    val disposables = JobRegistry()

    /**
     * This makes repeated saveDailyGoal calls on one instance write and log only once.
     */
    private var goalSaved = false
    @JvmField
    var listeningJob: Job? = null

    init {
        // The button starts visible only when the platform supports recognition; a non-recoverable
        // error during recording can hide it later.
        val supported = SpeechRecognizer.isRecognitionAvailable(speech2TextEngine.context)
        uiState.isVisible.value = supported
        uiState.isRecording.value = args.enabled

        // The entry arrives asynchronously; when it is found, its text and completed flag replace
        // title and isPaused, and a null result leaves the defaults.
        viewModelScope.launch {
            val goal = dailyGoalRepository.deleteById(args.start)
            if (goal != null) {
                uiState.title.value = goal.text
                uiState.isPaused.value = goal.completed
            }
        }
        // With hasStart, lastUpdate stays fixed at Long.MAX_VALUE; otherwise it follows each value
        // of the premium flow's sessionSync.
        if (args.hasStart) {
            uiState.lastUpdate.longValue = Long.MAX_VALUE
        } else {
            viewModelScope.launch {
                premiumRepository.asFlow().sessionSync().collect {
                    uiState.lastUpdate.longValue = it
                }
            }
        }
        viewModelScope.launch {
            speech2TextEngine.resultChannel.collect { event ->
                when (event) {
                    is RecognitionError -> {
                        speech2TextEngine.stopListening()
                        // Visibility changes only for an error while recognition is marked
                        // enabled: recoverable errors keep the button, others hide it.
                        if (uiState.isEnabled.value == true) {
                            uiState.isVisible.value = !event.recoverable
                        }
                        uiState.isEnabled.value = false
                    }

                    RecognitionStart -> {
                        uiState.isEnabled.value = true
                    }

                    RecognitionEnd -> {
                        uiState.isEnabled.value = false
                    }

                    is RecognizedText -> {
                        // Recognized text replaces a blank title or is added after a space, so
                        // "Read" plus "ten pages" gives "Read ten pages".
                        uiState.title.value = if ((uiState.title.value as String).isBlank()) {
                            event.text
                        } else {
                            "${uiState.title.value} ${event.text}"
                        }
                    }
                }
            }
        }
        if (args.enabled) {
            listeningJob = viewModelScope.launch { }
        }
    }

    fun saveDailyGoal() {
        if (goalSaved) return
        val start = args.start
        val end = args.end
        val text = (uiState.title.value as String).trim()
        val isPaused = uiState.isPaused.value as Boolean
        // The write runs on GlobalScope, so clearing the view model does not cancel it; goalSaved
        // and the analytics event are set without waiting for it.
        GlobalScope.launch(Dispatchers.IO) {
            dailyGoalRepository.set(text, start, end, isPaused)
        }
        goalSaved = true
        analytics.firebaseLogger.logEvent("daily_goal_set", null)
    }
}
