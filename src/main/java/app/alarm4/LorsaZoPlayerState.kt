package app.alarm4

import app.sound.SoundItem
import kotlin.time.Duration

/**
 * Immutable snapshot; use copy() to change the sound, the playing flag or the timer.
 */
data class LorsaZoPlayerState(
    val sound: SoundItem,
    val playing: Boolean,
    val timer: Duration
) {
    companion object {
        /** copy() for the Java callers: each bit of [mask] (1 sound, 2 playing, 4 timer) keeps that value of [state]. */
        @JvmStatic
        @JvmName("copyState")
        fun copyState(state: LorsaZoPlayerState, sound: SoundItem?, playing: Boolean, timer: Duration, mask: Int): LorsaZoPlayerState =
            state.copy(
                sound = if (mask and 1 != 0 || sound == null) state.sound else sound,
                playing = if (mask and 2 != 0) state.playing else playing,
                timer = if (mask and 4 != 0) state.timer else timer,
            )
    }
}
