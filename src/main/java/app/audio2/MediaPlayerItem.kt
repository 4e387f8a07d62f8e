/*
 * Wraps one ExoPlayer with a fade level, an item volume, a playback state and coroutine jobs on
 * the main dispatcher. Callers stop the player, set the state, reset the fade context and launch
 * fadeVolumeOverTime in it. Each step sets the player volume to the curved fade level times the
 * item volume. resetFadeContext cancels the previous job before storing a new one, so a new fade
 * or tracking job replaces the old one.
 */
package app.audio2

import android.content.Context
import android.os.SystemClock
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import app.curves.VolumeCurve
import com.caltevex.media.BetterMediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KMutableProperty0

internal class MediaPlayerItem(context: Context) : CoroutineScope {
    val baseContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    var timeTrackingContext: CoroutineContext = baseContext + SupervisorJob()
    var fadeVolumeContext: CoroutineContext = baseContext + SupervisorJob()

    val player: ExoPlayer = ExoPlayer.Builder(context).build()

    var volume = 1f

    /**
     * The strategy's fades use this as the step count; 0..10 gives 11 volume updates.
     */
    val cacheLimit = 10

    val progressState: VolumeCurve = PlayerConstants.DEFAULT_CONFIG
    val trackState: VolumeCurve = progressState

    /**
     * Current fade share, multiplied by volume to give the player volume: 0.5 × 0.8 = 0.4.
     */
    var fadeLevel: Float = 1f

    val fadeDurationMs = 1000L

    companion object {
        // Share of the fade reached at a step, given the step and the step count
        val fadeIn: (Int, Int) -> Float = { step, steps ->
            step.toFloat() / steps
        }

        val fadeOut: (Int, Int) -> Float = { step, steps ->
            1f - step.toFloat() / steps
        }
    }

    fun resetFadeContext(property: KMutableProperty0<CoroutineContext>) {
        property.get().cancel()
        property.set(baseContext + SupervisorJob())
    }

    var state: BetterMediaPlayer.State = BetterMediaPlayer.State.Stopped
        set(value) {
            val changed = field != value
            field = value
            // Only a change into an active state cancels the previous tracking job and starts a
            // new one, so setting the same state again does not restart it.
            if (changed && value.isActive()) {
                resetFadeContext(::timeTrackingContext)
                launch(timeTrackingContext) {
                    while (
                        state.isActive()
                    ) {
                        delay(1000)
                    }
                }
            }
        }

    init {
        player.addListener(
            MediaStateListener(this)
        )
    }

    fun stopPlayer() {
        with(player) {
            // stop() is issued only when the player has something to halt; the state becomes
            // Stopped either way.
            if (isPlaying() || isLoading() || state == BetterMediaPlayer.State.Paused) {
                stop()
            }

            state = BetterMediaPlayer.State.Stopped

            currentPosition
        }
    }

    override val coroutineContext: CoroutineContext
        get() = baseContext

    suspend fun fadeVolumeOverTime(
        duration: Long,
        steps: Int,
        transform: VolumeCurve,
        progress: (Int, Int) -> Float,
    ) {
        // The target is captured once: a fade starting from level 0 aims at 1, and any other fade
        // aims at the current level.
        val desiredVolume = if (fadeLevel != 0f) fadeLevel else 1f
        // The fade never outlasts the track: 1000 ms with 400 ms left gives 400; an unknown
        // duration keeps the requested duration.
        val safeDuration = duration.coerceAtMost(
            if (player.duration != C.TIME_UNSET) {
                player.duration - player.currentPosition
            } else {
                duration
            }
        )
        // The per-step delay is the fade time split over the steps: 1000 ms over 10 steps waits
        // 100 ms.
        val delay = (SystemClock.uptimeMillis().let { it + safeDuration - it } / steps)

        for (i in 0..steps) {
            // The state is checked before each step, so the fade ends early once the state stops
            // reporting active.
            if (!state.isActive()) return
            fadeLevel = transform(progress(i, steps) * desiredVolume) as Float
            player.volume = fadeLevel * volume

            delay(delay)
        }
    }
}
