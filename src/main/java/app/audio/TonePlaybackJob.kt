package app.audio

import android.media.AudioTrack
import `is`.i1_2

/**
 * Binds a playback job to its AudioTrack and queue item, and player is used only during
 * construction.
 */
class TonePlaybackJob(
    player: AndroidTonePlayer,
    val job: i1_2,
    val audioTrack: AudioTrack,
    val item: QueueItem,
)
