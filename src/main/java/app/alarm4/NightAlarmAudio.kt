package app.alarm4

import app.audio2.AudioPlayerPool
import app.logging.AppLogger
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sound.SoundItem
import org.threeten.bp.Duration as DurationValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Repository for alarm audio, played through the shared [AudioPlayerPool].
 */
class NightAlarmAudio(
    val mediaPlayer: AudioPlayerPool,
    private val settings: SleepSoundSource,
    private val scope: CoroutineScope,
) : CoroutineScope by scope {

    private val playerState = mediaPlayer.volumeStateHolder
    /**
     * NightAudioRepo cancels and clears this before any fade-out or stop.
     */
    var alarmJob: Job? = null

    companion object {
        val fadeInDuration = DurationValue.ofSeconds(10)
        val alarmDuration = DurationValue.ofSeconds(90)
        val shortDelay = DurationValue.ofSeconds(2)
        val mediumDelay = DurationValue.ofSeconds(5)

    }

    /**
     * Plays [sound] as the alarm in a job of its own ([alarmJob], any earlier one cancelled), fading in over
     * [fadeInDuration] when the alarmFadeIn setting is on.
     */
    fun startAlarm(sound: SoundItem) {
        val fadeIn = if ((settings as SettingsStore).alarmFadeIn) fadeInDuration else DurationValue.ZERO
        alarmJob?.cancel()
        alarmJob = launch { startAlarm(sound, !fadeIn.isZero, fadeIn) }
    }

    suspend fun startAlarm(
        sound: SoundItem,
        fadeIn: Boolean,
        timeOut: DurationValue,
    ) {
        AppLogger.tag("NightAlarmAudioRepo")
        val logger = AppLogger
        logger.log("startAlarm:$sound")

        // The UI state is built from the fadeIn flag, so the pool knows whether a fade will
        // follow.
        mediaPlayer.playSound(sound, NightScreenUiState(fadeIn))

        if (fadeIn) {
            // timeOut sets the length of the ramp to full volume, so 10 seconds gives a 10000 ms
            // fade. The single 1f is the only target level.
            mediaPlayer.fadeIn(timeOut.toMillis(), listOf(1f))
        }
    }

}
