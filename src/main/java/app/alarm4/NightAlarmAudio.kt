package app.alarm4

import app.audio2.AudioPlayerPool
import app.home2.SleepAlarmLoadLambda
import app.logging.AppLogger
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sound.SoundItem
import org.threeten.bp.Duration as DurationValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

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
     * Plays [sound] as the alarm in a job of its own ([alarmJob], any earlier one cancelled) once [after] (the sleep
     * aid's stop, which pauses the players it finds playing) is over, fading in over [fadeInDuration] when the
     * alarmFadeIn setting is on; a [gentle] awakening fades in to half volume over [alarmDuration] instead.
     */
    fun startAlarm(sound: SoundItem, after: Job? = null, gentle: Boolean = false) {
        val fadeIn = if (!(settings as SettingsStore).alarmFadeIn) DurationValue.ZERO else if (gentle) alarmDuration else fadeInDuration
        alarmJob?.cancel()
        alarmJob = launch {
            after?.join()
            if (!gentle) return@launch startAlarm(sound, !fadeIn.isZero, fadeIn)
            mediaPlayer.playSound(sound, NightScreenUiState(!fadeIn.isZero))
            if (!fadeIn.isZero) SleepAlarmLoadLambda().fadeInAlarm(this@NightAlarmAudio, fadeIn.toMillis().milliseconds)
        }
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
