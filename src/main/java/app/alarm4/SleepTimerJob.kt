/*
 * Runs one sleep timer. It counts down the state's timer, fades out audible sounds, stops the
 * sound's players once the controller's timer has reached zero, and then sets playing to false
 * through updateState.
 */
package app.alarm4

import app.audio2.AudioPlayerPool
import app.logging.AppLogger
import app.util2.SharedHelpers
import kotlin.time.Duration

class SleepTimerJob(
    private val state: LorsaZoPlayerState,
    private val controller: SleepAidAudioController
) {
    suspend fun run() {
        val player: AudioPlayerPool = controller.mediaPlayer
        // The timer always runs for at least five seconds
        val timer = state.timer.inWholeMilliseconds.coerceAtLeast(5000L)
        SharedHelpers.countdown("NightLorsaZoAudioRepo.timer", timer, 1000L, RemainingTimeUpdater(timer, controller))

        if (!state.sound.isSilent()) {
            player.fadeOut(5000L)
        }

        // Reads the controller's current state instead of the captured one, so the zero check and
        // the player ids follow any change made during the countdown.
        val current = controller._state.value
        if (current.timer <= Duration.ZERO) {
            current.sound.playerIds().forEach { id ->
                val p = player.findPlayerById(id)
                if (p == null) {
                    AppLogger.warn("No audio player for id:$id, players:${player.describePlayers()}")
                }
                p?.stop()
            }
        }
        // With fade set to true, this also relaunches playback for the new state that is not
        // playing.
        controller.updateState({ copy(playing = false) }, true)
    }
}
