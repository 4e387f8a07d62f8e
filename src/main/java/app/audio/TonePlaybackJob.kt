/*
 * Holds one tone's playback job together with its AudioTrack and queue item.
 */
package app.audio

import android.media.AudioTrack
import kotlinx.coroutines.Job

class TonePlaybackJob(
    player: AndroidTonePlayer,
    val job: Job,
    val audioTrack: AudioTrack,
    val item: QueueItem,
)
