/*
 * Drives sleep aid playback from one state flow. updateState writes the new state, cancels the
 * previous playback job and launches a NightLorsaZoSyncJob for the new state in the caller's
 * scope. It logs analytics only when playback starts or switches sound. collectLastVolume feeds
 * level meter readings into the player volumes, and executeDurationFlow hands the current state to
 * SleepTimerJob. SleepTimerJob reads _state directly and calls updateState again to end playback.
 */
package app.alarm4

import analytics2.AnalyticsTracker
import app.audio.FloatTransform
import app.audio.LevelMeter
import app.audio2.AudioPlayerPool
import app.sound.DefaultSound
import app.core.PremiumSleepAidResolver as SleepAidDurationUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SleepAidAudioController(
    internal val mediaPlayer: AudioPlayerPool,
    private val sleepAidDurationUseCase: SleepAidDurationUseCase,
    internal val audioHelper: LevelMeter,
    private val analytics: AnalyticsTracker,
    private val scope: CoroutineScope
) : CoroutineScope {
    companion object {


        /**
         * Scales every entry of volumes by the same curved factor; if curve(newVolume) returned
         * 0.8, then [1.0, 0.5] would become [0.8, 0.4].
         */
        fun applyVolumeCurve(
            volumes: FloatArray,
            newVolume: Float
        ): List<Float> = volumes.map { FloatTransform.curve(newVolume) * it }
    }

    /**
     * Holds the playback job from launchPlayback; updateState cancels it before it stores a new
     * one.
     */
    var sound: Job? = null
    var fadeInJob: Job? = null
    var fadeOutJob: Job? = null


    /**
     * Exposed as an internal JvmField so that SleepTimerJob can read the live value; the timer
     * starts at the default duration from the sleep aid duration use case.
     */
    @JvmField
    internal val _state: MutableStateFlow<LorsaZoPlayerState> = MutableStateFlow(
        LorsaZoPlayerState(
            sound = DefaultSound.EMPTY,
            playing = false,
            timer = sleepAidDurationUseCase.getDefaultDuration().duration
        )
    )

    val state: StateFlow<LorsaZoPlayerState> = _state.asStateFlow()

    /**
     * Because launch uses this context, playback jobs run in the injected scope and are cancelled
     * along with it.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    fun updateState(
        transform: LorsaZoPlayerState.() -> LorsaZoPlayerState,
        fade: Boolean
    ) {
        // currState is captured before _state is overwritten, so the start and switch checks
        // compare the old state with the new one.
        state.value.let { currState ->
            val newState: LorsaZoPlayerState = transform(_state.value)
            _state.value = newState
            sound?.cancel()
            // Playback restarts on every update, even when only the timer changed; the fade flag
            // is passed to the sync job as forceSync.
            sound = launchPlayback(state = newState, fadeIn = fade)
            // Example: going from playing=false to playing=true sets startedNow, and a change from
            // one sound to another while playing sets isSwitch; a change to playing=false logs
            // nothing.
            val startedNow = !currState.playing && newState.playing
            val isSwitch = currState.sound != newState.sound

            // Logged when playback starts or the sound changes while playing
            if (startedNow || (isSwitch && newState.playing)) {
                analytics.logSleepAidPlayed(newState.sound)
            }
        }
    }

    /** While the sleep aid plays, sets the players to each volume level that the level meter gives. */
    suspend fun collectLastVolume() {
        // collectLatest drops unfinished work when a newer level arrives; a level of 40 reaches
        // the curve as 0.4 and is applied to the samples of whichever sound is current at that
        // moment.
        audioHelper.flow.collectLatest { level ->
            mediaPlayer.setVolumes(applyVolumeCurve(state.value.sound.samples, level.toFloat() / 100f))
        }
    }

    /** Lets the sleep aid of [state] play for its timer, then stops it with a fade-out (SleepTimerJob). */
    suspend fun executeDurationFlow(state: LorsaZoPlayerState) {
        SleepTimerJob(state, this).run()
    }

    private fun launchPlayback(
        state: LorsaZoPlayerState,
        fadeIn: Boolean
    ): Job = launch {
        NightLorsaZoSyncJob(
            lorsaZoRepo = this@SleepAidAudioController,
            lorsaZoState = state,
            forceSync = fadeIn
        ).run()
    }
}
