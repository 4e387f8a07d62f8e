/*
 * Runs one of five suspend actions chosen by kind, each reading its subject from target and a
 * boolean from observer. Kind 0 copies the current text selection to the clipboard and can
 * collapse it. Kind 1 starts an alarm sound with an optional fade-in. Kind 2 records a like or
 * dislike on an insight article. Kind 3 moves playback to an earlier recording. Any other kind
 * sets whether a session is excluded from stats. invoke ignores its TaskScope and runs
 * invokeSuspend.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.text.*
import app.alarm2.AlarmHandler
import analytics.ArticleEventParams
import androidx.compose.foundation.text.HandleState
import androidx.compose.material3.l6_2
import audio.AlarmCompletionHandler
import audio.DefaultAlarmTask
import audio.NightAlarmAudioRepository
import audio.RoutedAlarmTask
import clipboard.ClipboardController
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.analytics.AnalyticsEvents.SoundRecordings.Action
import com.dorbenor.app.ui.track.TrackWidgetsDefaults.Thumb
import app.insights.InsightArticleViewModel
import kotlin.coroutines.EmptyCoroutineContext
import logging.Logs
import platform.PlatformClipboard
import recordings.RecordingSelection
import recordings.RecordingsUiState
import app.recording2.SoundRecordingsViewModel
import sessions.SessionViewModel
import app.settings.SettingsStore
import tasks.TaskScope
import tasks.Tasks
import time.TimeSpan
import util.Diagnostics

/** Suspend block whose action is chosen by [kind] and applied to [target]. */
class SuspendActionLambda(
    @JvmField val target: Any?,
    @JvmField val observer: Boolean,
    @JvmField val kind: Int
) : suspend (TaskScope) -> Unit {

    /**
     * Kind 3 never reads observer, so it is fixed to false here.
     */
    constructor(viewModel: SoundRecordingsViewModel) : this(viewModel, false, 3)

    /**
     * For kind 1, observer carries the fromSnooze flag that is logged and passed to
     * notifyAlarmStarted.
     */
    constructor(observer: Boolean, handler: AlarmHandler) : this(handler, observer, 1)

    override suspend fun invoke(scope: TaskScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                val manager = target as w2_2
                // Returns before copying anything when TextRange.c is true for the current
                // selection range.
                if (androidx.compose.ui.text.TextRange.c(manager.m().b)) {
                    return
                }
                // A null clipboard skips only the copy; the collapse below still runs when
                // observer is true.
                val clipboard = manager.g
                if (clipboard != null) {
                    (clipboard as PlatformClipboard).setEntry(
                        ClipboardController.createEntry(com.google.common.reflect.a_2Screens.z(manager.m()))
                    )
                }
                if (observer) {
                    // Collapse the selection to its end.
                    val end = androidx.compose.ui.text.TextRange.e(manager.m().b)
                    // Builds a new value from the current text and a zero-length range at end; a
                    // selection ending at 8 becomes the range 8 to 8.
                    val value = w2_2.e(manager.m().a, androidx.compose.ui.text.r_2.b(end, end))
                    // The new value goes to the manager's c callback first; then v and the handle
                    // state are updated to match it.
                    manager.c.invoke(value)
                    manager.v = androidx.compose.ui.text.TextRange(value.b)
                    manager.p(HandleState.None)
                }
                return
            }

            1 -> {
                val fromSnooze = observer
                val handler = target as AlarmHandler
                val logger = Logs.logger
                logger.tag("AlarmHandler")
                logger.debug("startAlarm(fromSnooze: $fromSnooze)")
                val config = AlarmHandler.loadAlarm(handler)

                val repository = handler.nightAudioRepository
                val sound = config.alarmSound
                val audioLogger = Logs.logger
                audioLogger.tag("NightAudioRepo")
                audioLogger.debug("startAlarm:$sound")
                // Stops any current night audio, cancelling and clearing both player jobs, before
                // the alarm sound starts.
                repository.reset()
                val player = repository.soundPlayer
                player.playbackJob?.cancel(null)
                player.playbackJob = null
                player.fadeJob?.cancel(null)
                player.fadeJob = null
                player.execute(l6_2(player, false), true)
                val volumeControl = repository.volumeControl
                val settings = repository.settings as SettingsStore
                // The alarm volume is taken from the night repository's settings before the alarm
                // job launches.
                volumeControl.setVolume(settings.volumeAlarm)

                val alarmRepository = repository.alarmAudioRepository
                // The default fade-in is used only when the alarmFadeIn setting is on; otherwise
                // the fade becomes TimeSpan.ZERO through the null fallback.
                var configuredFadeIn: TimeSpan? = NightAlarmAudioRepository.DEFAULT_FADE_IN
                val alarmSettings = alarmRepository.settings as SettingsStore
                if (!alarmSettings.alarmFadeIn) {
                    configuredFadeIn = null
                }
                val fadeIn = configuredFadeIn ?: TimeSpan.ZERO
                val noFadeIn = fadeIn.isZero()
                val fadeEnabled = !noFadeIn
                // Cancels any earlier alarm job, so only the job stored below stays tracked.
                alarmRepository.alarmJob?.cancel(null)
                alarmRepository.alarmJob = null
                val output = alarmRepository.outputs.outputAt(0)
                // RoutedAlarmTask runs only when output 0 exists, its device is available, and the
                // fade-in is nonzero; with fade-in turned off, DefaultAlarmTask runs even when the
                // device is available.
                val job = if ((if (output != null) output.device.isAvailable() else false) && !noFadeIn) {
                    val context = EmptyCoroutineContext
                    if (Diagnostics.loggingEnabled) {
                        audioLogger.tag("NightAlarmAudioRepo:StartAlarm")
                        val message = runCatching { "launch coroutine" }
                        val error = message.exceptionOrNull()
                        audioLogger.debug(
                            (if (error != null) com.google.protobuf.e1.k("Unable to execute msg(), ", error)
                            else message.getOrNull()) as String
                        )
                    }
                    val launched = Tasks.launch(
                        alarmRepository,
                        context,
                        RoutedAlarmTask(sound, alarmRepository, null, fadeIn, fadeEnabled),
                        2
                    )
                    // The handler argument, 1 here and 2 for the other branch, records which kind
                    // of task finished.
                    launched.invokeOnCompletion(AlarmCompletionHandler(1))
                    launched
                } else {
                    val context = EmptyCoroutineContext
                    if (Diagnostics.loggingEnabled) {
                        audioLogger.tag("NightAlarmAudioRepo:StartAlarm")
                        val message = runCatching { "launch coroutine" }
                        val error = message.exceptionOrNull()
                        audioLogger.debug(
                            (if (error != null) com.google.protobuf.e1.k("Unable to execute msg(), ", error)
                            else message.getOrNull()) as String
                        )
                    }
                    val launched = Tasks.launch(
                        alarmRepository,
                        context,
                        DefaultAlarmTask(sound, alarmRepository, null, fadeIn, fadeEnabled),
                        2
                    )
                    launched.invokeOnCompletion(AlarmCompletionHandler(2))
                    launched
                }
                // Stored so that the next start can cancel this job.
                alarmRepository.alarmJob = job

                val soundId = sound.id
                // Saves the started sound's id as the last alarm sound.
                settings.lastAlarmSoundId = soundId
                AlarmHandler.triggerAlarm(handler, config)
                AlarmHandler.notifyAlarmStarted(handler, fromSnooze, false, config.alarmSound.label)
                return
            }

            2 -> {
                val viewModel = target as InsightArticleViewModel
                val article = InsightArticleViewModel.loadArticle(viewModel)
                // observer true counts as a like, logged with code 0 and setting the thumb to UP;
                // false counts as a dislike, logged with code 1 and setting the thumb to DOWN.
                if (observer) {
                    val analytics = viewModel.analytics
                    analytics.tracker.logEvent("insights_article_liked", ArticleEventParams(article, 0))
                    viewModel.uiState.thumb.value = Thumb.UP
                } else {
                    val analytics = viewModel.analytics
                    analytics.tracker.logEvent("insights_article_disliked", ArticleEventParams(article, 1))
                    viewModel.uiState.thumb.value = Thumb.DOWN
                }
                return
            }

            3 -> {
                val viewModel = target as SoundRecordingsViewModel
                val selectedRecordings = viewModel.selectedRecordings
                val player = viewModel.filePlayer
                // Does nothing when no recordings are selected.
                val selection = selectedRecordings.value as RecordingSelection? ?: return
                // At index 0 or below there is no earlier entry, so the current recording is reset
                // and resumes only if it was playing.
                if (SoundRecordingsViewModel.currentRecordingIndex(viewModel) <= 0) {
                    val isPlaying = (viewModel.uiState.value as RecordingsUiState).isPlaying
                    player.resetPlayer()
                    if (isPlaying) {
                        player.startPlayback()
                        val recording = viewModel.selectedRecording()
                        // Logs Start with the selected recording's category, or null when nothing
                        // is selected.
                        viewModel.analytics.logSoundRecordingPlayed(
                            Action.Start,
                            if (recording != null) recording.second as SoundClassificationCategory else null
                        )
                    }
                    return
                }
                // Uses the id one position before the current index; at index 3 it reads ids[2].
                val id = selection.ids[SoundRecordingsViewModel.currentRecordingIndex(viewModel) - 1] as Long
                // If loading returns null, the action stops without logging.
                val recording = player.loadRecording(id) ?: return
                viewModel.analytics.logSoundRecordingPlayed(
                    Action.Start,
                    recording.second as SoundClassificationCategory
                )
                return
            }

            else -> {
                val viewModel = target as SessionViewModel
                val repository = viewModel.sessionRepository
                val session = repository.getSession(viewModel.sessionId)
                // A missing session is skipped silently; otherwise excludeFromStats takes
                // observer's value and the session is saved.
                if (session != null) {
                    session.excludeFromStats = observer
                    repository.saveSession(session)
                }
                return
            }
        }
    }
}
