/*
 * Plays sound items on the first pooled player in one of two modes set by the constructor. Mode 0
 * fades a new item in and fades out on stop. Any other value starts at full level and stops at
 * once. Each play first stops the player and cancels any running fade, then loads and prepares the
 * new item before starting it. The controller supplies the player list.
 */
package app.audio2

import androidx.media3.common.MediaItem
import app.playback.PlaybackStrategy
import com.caltevex.media.BetterMediaPlayer
import kotlinx.coroutines.launch

internal class MediaPlaybackStrategy(val mode: Int) : PlaybackStrategy(2, false) {

    override fun playMediaItem(mediaItem: MediaItem) {
        when (mode) {
            0 -> {
                mediaPlayers.any {
                    it.state.isActive()
                }

                val nextPlayer = mediaPlayers[0]

                // Start the new media item and fade it in
                nextPlayer.stopPlayer()
                nextPlayer.player.apply {
                    setMediaItem(mediaItem)
                    playWhenReady = false
                    prepare()
                }
                nextPlayer.state = BetterMediaPlayer.State.Preparing

                // Cancelling the old fade job here also ends a pending fade-out from stop(), whose
                // completion handler then sees a cancellation and leaves this new item playing.
                nextPlayer.resetFadeContext(nextPlayer::fadeVolumeContext)
                nextPlayer.fadeLevel = 0f
                // The player starts silent, because fadeLevel 0 times any item volume is 0.
                nextPlayer.player.volume = nextPlayer.fadeLevel * nextPlayer.volume

                nextPlayer.player.play()
                // With 10 steps and at least a second of track left, the fade share climbs 0, 0.1
                // … 1, passed through the curve, every 100 ms.
                nextPlayer.launch(nextPlayer.fadeVolumeContext) {
                    nextPlayer.fadeVolumeOverTime(
                        1000L,
                        nextPlayer.cacheLimit,
                        nextPlayer.progressState,
                        MediaPlayerItem.fadeIn
                    )
                }
            }

            else -> {
                val targetPlayer = mediaPlayers[0]

                targetPlayer.stopPlayer()

                targetPlayer.player.apply {
                    setMediaItem(mediaItem)
                    playWhenReady = false
                    prepare()

                    targetPlayer.state = BetterMediaPlayer.State.Preparing

                    targetPlayer.resetFadeContext(targetPlayer::fadeVolumeContext)
                    targetPlayer.fadeLevel = 1f
                    // Inside apply, bare volume is the ExoPlayer's; here it gets the item's full
                    // volume because fadeLevel is 1.
                    volume = targetPlayer.fadeLevel * targetPlayer.volume

                    play()
                }
            }
        }
    }

    override fun stop() {
        when (mode) {
            0 -> {
                val playingMediaPlayer = mediaPlayers[0]

                // A paused player is stopped without a fade, and a stopped one is left alone.
                if (playingMediaPlayer.state == BetterMediaPlayer.State.Paused) {
                    playingMediaPlayer.stopPlayer()
                } else if (playingMediaPlayer.state != BetterMediaPlayer.State.Stopped) {
                    playingMediaPlayer.state = BetterMediaPlayer.State.PlayingFadeOut

                    playingMediaPlayer.resetFadeContext(playingMediaPlayer::fadeVolumeContext)
                    playingMediaPlayer.launch(playingMediaPlayer.fadeVolumeContext) {
                        playingMediaPlayer.fadeVolumeOverTime(
                            playingMediaPlayer.fadeDurationMs,
                            playingMediaPlayer.cacheLimit,
                            playingMediaPlayer.trackState,
                            MediaPlayerItem.fadeOut
                        )
                    }.invokeOnCompletion {
                        // Runs when the fade job ends, including when it is cancelled; only a fade
                        // that finishes stops the player.
                        if (it == null) playingMediaPlayer.stopPlayer()
                    }
                }
            }

            else -> {
                val playingMediaPlayer = mediaPlayers[0]
                playingMediaPlayer.stopPlayer()
            }
        }
    }
}
