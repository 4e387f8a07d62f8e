package app.audio2

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.datasource.RawResourceDataSource
import app.playback.PlaybackStrategy
import app.sound.SoundEntry
import com.caltevex.media.BetterMediaPlayer
import kotlinx.coroutines.cancel

class MediaPlayerController(context: Context) {
    /**
     * Two players exist, but MediaPlaybackStrategy only drives the first.
     */
    private val mediaPlayers: List<MediaPlayerItem>

    internal var playbackStrategy: PlaybackStrategy = MediaPlaybackStrategy(1)
        // A strategy set from outside gets these players, as the first one does in init.
        set(value) {
            value.mediaPlayers = mediaPlayers
            field = value
        }

    /** The players, for callers that set their attributes. */
    internal val pool: List<MediaPlayerItem> get() = mediaPlayers

    private var currentItem: SoundEntry? = null

    init {
        // Output volume is fadeLevel times volume; both start at 1, so each player starts at full
        // level.
        mediaPlayers = listOf(
            MediaPlayerItem(context).apply {
                volume = 1f
                player.volume = fadeLevel * volume
            },
            MediaPlayerItem(context).apply {
                volume = 1f
                player.volume = fadeLevel * volume
            }
        )
        findActivePlayer().player.volume
        findActivePlayer()

        playbackStrategy = MediaPlaybackStrategy(1).apply {
            this.mediaPlayers = this@MediaPlayerController.mediaPlayers
        }
    }

    internal fun findActivePlayer(): MediaPlayerItem {
        // Falls back to the first player when none is preparing or playing.
        return mediaPlayers.firstOrNull {
            it.state == BetterMediaPlayer.State.Preparing ||
            it.state == BetterMediaPlayer.State.Playing ||
            it.state == BetterMediaPlayer.State.PlayingFadeIn
        } ?: mediaPlayers.first()
    }

    fun releaseAll() {
        for (mediaPlayer in mediaPlayers) {
            // Coroutines are cancelled before release so no fade step touches a released player;
            // the fade and tracking jobs are not children of the base job, so each is cancelled too.
            mediaPlayer.baseContext.cancel()
            mediaPlayer.fadeVolumeContext.cancel()
            mediaPlayer.timeTrackingContext.cancel()
            mediaPlayer.player.stop()
            mediaPlayer.player.release()
        }
    }

    fun isAnyPlaying(): Boolean {
        return mediaPlayers.any { it.state.isActive() }
    }

    fun play(item: SoundEntry?) {
        item?.let {
            // The entry's volume is its raw resource id (see SoundItem2).
            val newMediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(it.volume))
            // The same entry while something plays does nothing; it restarts only when nothing is
            // active.
            if (it == currentItem && isAnyPlaying()) return

            playbackStrategy.playMediaItem(newMediaItem)
            currentItem = it
        } ?: run {
            stopPlayback()
        }
    }

    fun stopPlayback() {
        playbackStrategy.stop()
        // Clearing the entry lets the same one play again after a stop.
        currentItem = null
    }
}
