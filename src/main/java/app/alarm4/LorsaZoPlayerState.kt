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
)
