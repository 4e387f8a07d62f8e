/*
 * Drives the daily belmenia screen. It seeds UI state from stored settings, starts the tone
 * controller and optional music when the screen resumes with microphone permission, and stops them
 * on pause. Resume and pause work as a pair: resume stamps lastResumeTime and, on the permitted
 * path, lastSyncTime, and pause uses both stamps to log the session and grow the counters behind
 * the in-app rating prompt. Without permission, resume sends PaywallEvent.Dismissed through the
 * shared event channel instead.
 */
package app.ui.dailywavescape

import android.Manifest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.sounds.SoundsUiState
import app.alarm4.NightViewModel
import app.alarm5.FormattingResources
import app.audio.LevelMeter
import app.audio.meter.ToneController
import app.audio.meter.ToneConfig
import app.audio.player.AudioAttributesBuilder
import app.audio2.MediaPlaybackStrategy
import app.audio2.MediaPlayerController
import app.core.AppSettingsHolder2
import app.core.RemoteConfigSettings
import app.core.ShareHelper
import app.coroutines4.JobRegistry
import app.flow2.Lifecycle
import app.recording3.RecordingFileStore
import app.settings.SleepSoundSource
import app.sound.musicFor
import time.Clock2 as ClockProvider
import app.logview.BelmeniaConfig as BelmeniaStyleTheme
import com.motionscape.belmenia.theme.BelmeniaTheme
import analytics2.AnalyticsTracker
import com.motionscape.belmenia.BelmeniaStyle
import device.PermissionChecker
import events.SingleLiveEvent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class BelmeniaViewModel(
    val audioPlayer: MediaPlayerController,
    val audioHelper: LevelMeter,
    val appStateRepository: NightViewModel,
    val belmeniaManager: ToneController,
    val permissionStateProvider: PermissionChecker,
    val settings: SleepSoundSource,
    val belmeniaInAppRatingPrompt: RemoteConfigSettings,
    val createBelmeniaImage: AppSettingsHolder2,
    val shareContentUseCase: ShareHelper,
    val analytics: AnalyticsTracker,
    val debugAudioFileManager: RecordingFileStore,
    val textResources: FormattingResources,
    initStyle: BelmeniaStyle
) : ViewModel(), Cam16Constants, Lifecycle {
    val actionLauncher: JobRegistry = JobRegistry()
    @JvmField val uiStateHolder = SoundsUiState(3)
    @JvmField val eventChannel = SingleLiveEvent<Any>()

    /** The one-off events that the fragment acts on (PaywallEvent.Dismissed, BelmeniaEvent.Exit). */
    val screenUpdates: SingleLiveEvent<Any> get() = eventChannel

    /** The same events, as the back handler sends them. */
    val events: SingleLiveEvent<Any> get() = eventChannel

    /** The state that the back handler reads: whether the overlays show. */
    val playerState: SoundsUiState get() = uiStateHolder
    /**
     * Set on every resume, permitted or not. onPause measures the analytics duration from it and
     * compares lastSyncTime against it.
     */
    var lastResumeTime: Long = 0L
    /**
     * Holds the startBelmenia coroutine from the last permitted resume, so onPause can cancel it
     * during the delay.
     */
    private var startJob: Job? = null

    init {
        // Stamp the stored belmenia state with today's date when the day has changed
        val today = ClockProvider.clock.today()
        // The settings object is rewritten only when the stored day differs from today.
        if (today != settings.wavescapes.lastSeen) {
            settings.wavescapes = settings.wavescapes.copy(lastSeen = today)
        }
        (uiStateHolder.snoozeLabel as MutableState<Boolean>).value = settings.gentleAwakeningEnabled
        // first() throws NoSuchElementException if the initial style has no themes.
        uiStateHolder.theme.value = BelmeniaStyleTheme(initStyle, initStyle.themes.first())
        uiStateHolder.categoryItems.value = initStyle.themes.toList()
        // The loading flag is true when the first theme's id is already among the stored belmenia
        // theme ids.
        uiStateHolder.loading.value =
            settings.wavescapes.likedThemeKeys.contains(uiStateHolder.getTheme().theme.id)
        (uiStateHolder.selectedCategory as MutableState<Boolean>).value = settings.belmeniaAudioEnabled

        // Both coroutines run in viewModelScope, so they are cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            ScheduledActionCoroutine(this@BelmeniaViewModel, 0).invoke(this)
        }
        viewModelScope.launch {
            ScheduledActionCoroutine(this@BelmeniaViewModel, 1).invoke(this)
        }
        // Any config change of the tone controller ends the session through stopSleepSession.
        belmeniaManager.onConfigChanged = {
            stopSleepSession()
        }

        // Every pooled player gets the same attributes and repeat mode before onResume can start
        // playback.
        val audioAttributes = AudioAttributesBuilder(2, 1).build()
        audioPlayer.pool.forEach {
            it.player.setAudioAttributes(audioAttributes, false)
        }
        audioPlayer.pool.forEach {
            it.player.setRepeatMode(2)
        }
        audioPlayer.playbackStrategy = MediaPlaybackStrategy(0)
    }

    suspend fun startBelmenia() {
        // The controller is stopped and given 500 ms before the new start. Cancelling startJob
        // during the delay skips the restart.
        belmeniaManager.stop()
        delay(500L)
        var file: File? = null
        // A recording file is made only when both the settings flag and the file store's own flag
        // are on; otherwise the config gets null.
        if (settings.saveAudioFromWaveScreen) {
            if (debugAudioFileManager.appSettings.saveAudioFromWaveScreen) {
                file = debugAudioFileManager.recordingFile("wv")
            }
        }
        belmeniaManager.start(
            ToneConfig(style = uiStateHolder.getTheme().style, recordingFile = file)
        )
    }

    /**
     * Shows the status bar again and stops the media player; the tone controller is not stopped
     * here.
     */
    override fun stopSleepSession() {
        appStateRepository.setStatusBarVisible(true)
        audioPlayer.stopPlayback()
    }

    /**
     * Every key is cast to String, so a key of any other type throws ClassCastException.
     */
    fun launchKeyedAction(viewModel: ViewModel, key: Any, action: suspend CoroutineScope.() -> Unit) {
        actionLauncher.launch(viewModel, key as String, action)
    }

    fun onThemeSelected(theme: BelmeniaTheme) {
        val style = uiStateHolder.getTheme().style
        uiStateHolder.theme.value = BelmeniaStyleTheme(style, theme)
        uiStateHolder.loading.value = settings.wavescapes.likedThemeKeys.contains(theme.id)
        launchKeyedAction(this, "onThemeSelect") {
        }
    }

    fun setOverlayVisible(visible: Boolean) = setOverlaysVisible(visible)

    /**
     * The playing flag mirrors overlay visibility. Only showing the overlays launches scheduled
     * action 6 under the setOverlaysVisibility key.
     */
    fun setOverlaysVisible(visible: Boolean) {
        uiStateHolder.playing.value = visible
        appStateRepository.setStatusBarVisible(visible)
        if (visible) {
            launchKeyedAction(this, "setOverlaysVisibility") {
                ScheduledActionCoroutine(this@BelmeniaViewModel, 6).invoke(this)
            }
        }
    }

    override fun onPause() {
        startJob?.cancel()
        belmeniaManager.stop()
        audioPlayer.stopPlayback()

        val promptSettings = belmeniaInAppRatingPrompt.settings
        val countTime = promptSettings.belmeniaCumulativeMsTimeForInAppRatingPrompt
        val currentTime = ClockProvider.clock.currentTimeMillis()
        // The session length is measured from lastSyncTime, which only the permitted path in
        // onResume sets, and is zero when the last resume had no permission; a zero or negative
        // result is never added to the total.
        val belmeniaSingleTime = if (belmeniaInAppRatingPrompt.lastSyncTime >= lastResumeTime) {
            currentTime - belmeniaInAppRatingPrompt.lastSyncTime
        } else {
            0L
        }
        val remoteConfig = belmeniaInAppRatingPrompt.remoteConfig.config
        val singleThreshold = remoteConfig.getLong("rateUsSingleBelmeniaDuration")
        val countThreshold = remoteConfig.getLong("rateUsBelmeniaCumulativeDuration")
        val sessionCountThreshold = remoteConfig.getLong("rateUsMinimumSessionCount")
        val sleepRatingThreshold = remoteConfig.getLong("rateUsSessionSleepRating")
        // Once the cumulative total reaches its threshold, only a long enough single session sets
        // the flag; before that, positive sessions are added to the total. For example, with a 600
        // s threshold, a 300000 ms total and a 120000 ms session give a new total of 420000. With
        // a 600000 ms total and a 90 s single threshold, the same session sets the flag.
        if (countTime / 1000.0 >= countThreshold) {
            if (belmeniaSingleTime / 1000.0 >= singleThreshold) {
                promptSettings.belmeniaSingleDurationMetForInAppRatingPrompt = true
            }
        } else if (belmeniaSingleTime > 0) {
            promptSettings.belmeniaCumulativeMsTimeForInAppRatingPrompt =
                countTime + belmeniaSingleTime
        }

        // Measured from lastResumeTime, so sessions without permission are logged too, unlike the
        // rating total.
        val durationMs = ClockProvider.clock.currentTimeMillis() - lastResumeTime
        val dailyTheme = uiStateHolder.getTheme()
        analytics.firebaseLogger.logEvent("daily_belmenia_stopped") { params ->
            analytics.putStoppedParams(params, durationMs, dailyTheme)
        }
    }

    override fun onResume() {
        // Stamped and logged before the permission check, so both paths count as a start.
        lastResumeTime = ClockProvider.clock.currentTimeMillis()
        val dailyTheme = uiStateHolder.getTheme()
        analytics.firebaseLogger.logEvent("daily_belmenia_started") { params ->
            analytics.putStartedParams(params, dailyTheme)
        }
        if (permissionStateProvider.hasPermission(Manifest.permission.RECORD_AUDIO)) {

            // Starting runs in its own coroutine, so the delay in startBelmenia does not hold up
            // the rest of resume.
            startJob = viewModelScope.launch {
                startBelmenia()
            }

            launchKeyedAction(this, "HeaderVisibility") {
            }
            setOverlaysVisible(true)

            // Music plays only when belmenia audio is on, and the selected category flag is
            // refreshed from the same setting.
            if (settings.belmeniaAudioEnabled) {
                val belmeniaMusic = musicFor(uiStateHolder.getTheme().style)
                audioPlayer.play(belmeniaMusic)
            }
            (uiStateHolder.selectedCategory as MutableState<Boolean>).value = settings.belmeniaAudioEnabled

            // Stamped after the start work, so it is at least lastResumeTime and onPause counts
            // this session.
            belmeniaInAppRatingPrompt.lastSyncTime = ClockProvider.clock.currentTimeMillis()
            // Returning here keeps the permitted path from sending the Dismissed event.
            return
        }
        eventChannel.send(PaywallEvent.Dismissed)
    }
}
