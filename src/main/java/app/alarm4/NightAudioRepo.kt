/*
 * Drives night-flow audio through the shared player pool. Sleep-aid changes go through the
 * controller's updateState. An alarm is handed to NightAlarmAudio after the sleep aid is set to
 * stop. Stopping either fades out first or stops at once. Every entry point first cancels
 * pendingJob, so only the latest delayed fade-out can still reach stopPlayback. fadeOutAndStop and
 * stopPlayback also cancel the alarm job and both controller jobs, so none of them can restart
 * sound after the stop.
 */
package app.alarm4

import app.audio.LevelMeter
import app.audio2.AudioPlayerPool
import app.core.PremiumSleepAidResolver
import app.logging.AppLogger
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sound.MetadataLoader
import app.sound.SoundItem
import org.threeten.bp.Duration as DurationValue
import com.dorbenor.app.model.sound.LorsaZoDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Repository coordinating alarm and sleep-aid audio playback in the night flow.
 *
 * Responsibilities:
 * - Stop alarm audio owned by [NightAlarmAudio].
 * - Update sleep-aid playback, sound and duration through [SleepAidAudioController].
 * - Fade out and stop all night audio.
 */
class NightAudioRepo(
    private val mediaPlayer: AudioPlayerPool,
    private val settings: SleepSoundSource,
    private val sleepAidDurationUseCase: PremiumSleepAidResolver,
    private val lorsaZo: SleepAidAudioController,
    private val alarm: NightAlarmAudio,
    private val audioHelper: LevelMeter,
    val soundUiUtil: MetadataLoader,
    val soundScapeRepository: SoundCountRepo,
    private val scope: CoroutineScope
) : CoroutineScope by scope {

    private var pendingJob: Job? = null

    private fun cancelTimer() {
        pendingJob?.cancel()
        pendingJob = null
    }

    val isPlayingFlow = lorsaZo.state

    fun setLorsaZoPlaying(playing: Boolean) {
        AppLogger.tag("NightAudioRepo").log("setLorsaZoPlaying:$playing")
        cancelTimer()
        lorsaZo.updateState({
            copy(playing = playing)
        }, true)
    }

    fun playSound(sound: SoundItem) {
        cancelTimer()
        // Here the second argument to updateState is sound.hasSource() rather than the true used
        // by the other calls.
        lorsaZo.updateState({
            copy(sound = sound)
        }, sound.hasSource())
    }

    fun setLorsaZoDuration(duration: Duration) {
        cancelTimer()
        // The minute count selects the persisted duration entry. If getItem returns null for that
        // count, the setting keeps its old value, but the state still takes the new timer.
        LorsaZoDuration.factory.getItem(duration.toLong(DurationUnit.MINUTES).toInt())?.let {
            sleepAidDurationUseCase.settings.lorsaZoDuration = it
        }
        lorsaZo.updateState({
            copy(timer = duration)
        }, true)
    }

    /**
     * Starts the alarm's [sound] (or a [gentle] awakening's): the sleep aid's jobs are dropped and it stops, the volume
     * is set to the alarm volume and the alarm audio starts once the sleep aid has stopped.
     */
    fun startAlarm(sound: SoundItem, gentle: Boolean = false) {
        AppLogger.tag("NightAudioRepo").log("startAlarm:$sound")
        cancelTimer()
        lorsaZo.fadeInJob?.cancel()
        lorsaZo.fadeInJob = null
        lorsaZo.fadeOutJob?.cancel()
        lorsaZo.fadeOutJob = null
        lorsaZo.updateState({
            copy(playing = false)
        }, true)
        audioHelper.setLevel((settings as SettingsStore).volumeAlarm)
        // The controller's sound job is passed as the alarm's after job, so the alarm waits for it
        // to finish before it plays.
        alarm.startAlarm(sound, lorsaZo.sound, gentle)
    }

    fun fadeOutAndStop(fadeOutDuration: DurationValue, release: Boolean) {
        // With a zero duration or nothing playing there is nothing to fade, so playback stops at
        // once.
        if (fadeOutDuration.isZero() || !mediaPlayer.isAnyPlaying()) {
            stopPlayback(release)
        } else {
            cancelTimer()
            alarm.alarmJob?.cancel()
            alarm.alarmJob = null

            lorsaZo.fadeInJob?.cancel()
            lorsaZo.fadeInJob = null
            lorsaZo.fadeOutJob?.cancel()
            lorsaZo.fadeOutJob = null

            this.pendingJob = launch {
                mediaPlayer.fadeOut(fadeOutDuration.toMillis())

                // If this job was cancelled while fading, for example by a later call to
                // cancelTimer, it skips stopPlayback.
                if (isActive) {
                    stopPlayback(release)
                }
            }
        }
    }

    fun stopPlayback(release: Boolean) {
        AppLogger.tag("NightAudioRepo").log("stopNow:$release")
        cancelTimer()

        AppLogger.tag("NightAlarmAudioRepo").log("stopNow:false")
        alarm.alarmJob?.cancel()
        alarm.alarmJob = null
        alarm.mediaPlayer.stopExcept(emptyList())

        lorsaZo.fadeInJob?.cancel()
        lorsaZo.fadeInJob = null
        lorsaZo.fadeOutJob?.cancel()
        lorsaZo.fadeOutJob = null
        lorsaZo.updateState({
            copy(playing = false)
        }, true)

        // The pool is released only when release is true.
        if (release) {
            mediaPlayer.release()
        }
    }
}
