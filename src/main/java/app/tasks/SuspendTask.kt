package app.tasks

import android.net.Uri
import androidx.media3.common.MediaItem
import app.recording2.PlayerHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The player task that RecordingPlaybackAction runs on the main dispatcher (kind 17): loads the
 * recording at [uri] into the player and plays it from the start. A null uri clears the player.
 */
class SuspendTask(
    private val uri: Uri?,
    private val player: PlayerHolder,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val exoPlayer = player.player
        if (uri == null) {
            exoPlayer.stop()
            exoPlayer.clearMediaItems()
            return
        }
        exoPlayer.setMediaItem(MediaItem.fromUri(uri))
        exoPlayer.prepare()
        exoPlayer.play()
    }
}
