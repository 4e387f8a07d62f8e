package app.playback

import androidx.media3.common.MediaItem
import app.audio2.MediaPlayerItem

/**
 * How a MediaPlayerController plays and stops media on its players; the controller hands its
 * players over once it has built them.
 */
internal abstract class PlaybackStrategy(val playerCount: Int, val crossFade: Boolean) {
    lateinit var mediaPlayers: List<MediaPlayerItem>

    abstract fun playMediaItem(mediaItem: MediaItem)

    abstract fun stop()
}
