/*
 * Turns player callbacks into snapshots of position, duration and playing flag, sent into a
 * producer channel on each position jump and each playing-flag change.
 */
package app.recording2

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.channels.ProducerScope

class PositionListener(
    private val flow: ProducerScope<PlayerStatus>, private val player: ExoPlayer
) : Player.Listener {

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int
    ) {
        val status = PlayerStatus(player.currentPosition, player.duration,
            player.isPlaying
        )
        flow.trySend(status)
    }

    /**
     * The flag comes from the callback argument. trySend does not suspend, so a snapshot the
     * channel refuses is lost.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val status =
            PlayerStatus(player.currentPosition, player.duration,
                isPlaying
            )
        flow.trySend(status)
    }
}
