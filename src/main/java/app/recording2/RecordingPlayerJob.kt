package app.recording2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The two jobs that PlayerController starts when it is built. Kind 1 follows the process
 * lifecycle and pauses playback when the app leaves the foreground; kind 2 loads each recording
 * that updateTrimRange puts in the state into the player.
 */
class RecordingSuspendLambda(
    private val controller: PlayerController,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> controller.lifecycleProvider.dispatcher.collect(RecordingPlaybackAction(controller, 0))
            else -> controller.state.collect(RecordingPlaybackAction(controller, 1))
        }
    }
}
