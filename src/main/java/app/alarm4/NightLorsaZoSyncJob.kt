/*
 * Brings the sleep-aid players into line with one requested LorsaZoPlayerState, then manages the
 * controller's two jobs. If playing is requested and nothing plays, the sound starts from silence
 * and fades in over a second. If playing is requested while sound runs, playback is rebuilt only
 * when the running players no longer match the requested offsets. If a pause is requested while
 * sound runs, any audible player fades out and all players pause. The controller's scope owns both
 * jobs, so they outlive run.
 */
package app.alarm4

import androidx.media3.common.Player
import app.logging.AppLogger
import app.ui.util2.ViewUtils
import app.config.BuildConfigFlags
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine that keeps the sleep-aid players in sync with the requested [LorsaZoPlayerState].
 *
 * It starts, switches, or pauses playback as needed, then starts or stops the controller's
 * volume job ([SleepAidAudioController.fadeOutJob]) and, when [forceSync] is set, restarts its
 * timer job ([SleepAidAudioController.fadeInJob]).
 */
class NightLorsaZoSyncJob(
    private val lorsaZoRepo: SleepAidAudioController,
    private val lorsaZoState: LorsaZoPlayerState,
    private val forceSync: Boolean,
) {

    suspend fun run() {
        val audioHelper = lorsaZoRepo.audioHelper
        val mediaPlayer = lorsaZoRepo.mediaPlayer
        val desired = lorsaZoState
        val requestedSound = desired.sound

        // Play when playback is requested and no sound is currently running.
        if (desired.playing && !mediaPlayer.isAnyPlaying()) { // play or continue
            AppLogger.tag("NightLorsaZoAudioRepo").log("syncState:start:$requestedSound")


            mediaPlayer.setVolumes(requestedSound.samples.toList())
            mediaPlayer.setRepeatMode(
                if (requestedSound.hasSource()) {
                    // A sound with a source plays once; a sound without one repeats all items.
                    Player.REPEAT_MODE_OFF
                } else {
                    Player.REPEAT_MODE_ALL
                }
            )
            // The sound starts through a lambda that yields 0f for any arguments, before fadeIn
            // moves the players toward the target volume.
            mediaPlayer.playSound(requestedSound, { _, _ -> 0f })


            // The quantized level is read as a percent, so a quantized 60 gives 0.6f, which
            // applyVolumeCurve then shapes with the sound's samples.
            val baseVolume =
                SleepAidAudioController.applyVolumeCurve(
                    requestedSound.samples, audioHelper.quantize(3).toFloat() / 100f
                )

            mediaPlayer.fadeIn(
                durationMs = 1000,
                persistedVolume = baseVolume,
            )


            // Stop or switch sound only if a new one has been requested.
        } else if (desired.playing && mediaPlayer.isAnyPlaying()) {
            // The setup counts as changed when the playing count differs from the number of
            // offsets, or when the player at an offset's index holds a media item other than that
            // offset's raw resource URI. For example, three playing players against two offsets
            // always trigger a rebuild.
            val playingPlayers = mediaPlayer.players
            // Rebuild playback only when player mix or order changes.
            val hasSetupChanged = playingPlayers.count { it.isPlaying } != requestedSound.offsets.size ||
                    !requestedSound.offsets.withIndex().all { (index, offset) ->
                    val currentItem = mediaPlayer.getPlayerById(index)?.currentMediaItem
                    currentItem == ViewUtils.rawResourceUri(offset)
                }

            if (hasSetupChanged) {

                // A cancelled fade-out is caught so that the players can still be stopped before
                // the cancellation is rethrown.
                val fadedOut = try {
                    mediaPlayer.fadeOut(durationMs = 500)

                    true
                } catch (e: CancellationException) {
                    false

                }

                if (!fadedOut) {
                    AppLogger.tag("NightLorsaZoAudioRepo").log("syncState:change:stop:CancellationException")

                    mediaPlayer.stopExcept(emptyList())
                    // This throws if the coroutine has been cancelled, which skips the job
                    // handling below.
                    currentCoroutineContext().ensureActive()
                } else {
                    try {
                        AppLogger.tag("NightLorsaZoAudioRepo").log("syncState:change:play:$requestedSound")

                        // The replacement sound also starts silent but fades in over half a
                        // second, half as long as a fresh start.
                        mediaPlayer.playSound(requestedSound, { _, _ -> 0f })

                        val baseVolume =
                            SleepAidAudioController.applyVolumeCurve(
                                requestedSound.samples, audioHelper.quantize(3).toFloat() / 100f
                            )
                        mediaPlayer.fadeIn(500, baseVolume)
                    } catch (e: CancellationException) {
                        // cancelled during play
                        throw e
                    }
                }
            }
        } else if (!desired.playing && mediaPlayer.isAnyPlaying()) {
            // Fade out if something is still audible; then pause.
            if (mediaPlayer.getVolumes().any { it > 0f }) {
                mediaPlayer.fadeOut(1000)
            }
            AppLogger.tag("NightLorsaZoAudioRepo").log("syncState:pause")
            mediaPlayer.pauseAll()

        }

        // Keep the volume job running while playing; stop it otherwise.

        if (lorsaZoState.playing && lorsaZoRepo.fadeOutJob == null) {

            if (BuildConfigFlags.DEBUG) {
                val logger = AppLogger.tag("NightLorsaZoAudioRepo.volume")
                val message = runCatching { "launch coroutine" }
                logger.log(message.exceptionOrNull()?.let { "Unable to execute msg(), $it" } ?: message.getOrThrow())
            }



            // fadeOutJob is launched only while it is null, so repeated syncs during playback keep
            // a single collectLastVolume coroutine.
            val ls = lorsaZoRepo.launch(EmptyCoroutineContext) {
                lorsaZoRepo.collectLastVolume()


            }


            ls.invokeOnCompletion {
                AppLogger.tag("NightLorsaZoAudioRepo.volume").log("coroutine completed, ex:$it")
            }

            lorsaZoRepo.fadeOutJob = ls

        } else if (!lorsaZoState.playing) {
            lorsaZoRepo.fadeOutJob?.let {
                it.cancel()
                lorsaZoRepo.fadeOutJob = null
            }
        }
        // With forceSync, any running duration job is cancelled even for a pause, and a new one
        // starts only for a playing state, so the timer restarts from this state.
        if (forceSync) {
            lorsaZoRepo.fadeInJob?.cancel()
            if (lorsaZoState.playing) {
                if (BuildConfigFlags.DEBUG) {
                    val logger = AppLogger.tag("NightLorsaZoAudioRepo.timer")
                    val message = runCatching { "launch coroutine" }
                    logger.log(message.exceptionOrNull()?.let { "Unable to execute msg(), $it" } ?: message.getOrThrow())
                }

                val ls = lorsaZoRepo.launch(EmptyCoroutineContext) {
                    lorsaZoRepo.executeDurationFlow(lorsaZoState)


                }

                ls.invokeOnCompletion { AppLogger.tag("NightLorsaZoAudioRepo.timer").log("coroutine completed, ex:$it") }
                lorsaZoRepo.fadeInJob = ls

            }
        }
    }
}
