/*
 * Follows playback in two ways: observe pushes snapshots through a channel on player events, while
 * poll emits snapshots into a flow collector on a timer.
 */
package app.recording2

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class PositionPollingJob(private val player: ExoPlayer) {

    /**
     * Sends one snapshot before any event arrives, then suspends until the channel closes and
     * detaches the listener.
     */
    suspend fun observe(flow: ProducerScope<PlayerStatus>) {
        val listener = PositionListener(flow, player)
        player.addListener(listener)

        val status = PlayerStatus(
            player.currentPosition,
            player.duration,
            player.isPlaying
        )
        flow.trySend(status)
        flow.awaitClose { player.removeListener(listener) }
    }

    // Emits the current position every 100 ms while the collector is active
    suspend fun poll(flow: FlowCollector<PlayerStatus>) {
        while (coroutineContext.isActive) {
            // The playing flag is always true here, whatever the player's state; the first emit
            // comes before any delay.
            flow.emit(PlayerStatus(player.currentPosition, player.duration, true))
            delay(100)
        }
    }
}
