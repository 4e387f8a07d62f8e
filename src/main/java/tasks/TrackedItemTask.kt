package tasks

import app.recording2.PlayerController
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import kotlin.coroutines.Continuation

/**
 * The Track tab's coroutine body, run with the composition's Koin scope each time the night in view
 * changes (ActionDispatcher kind 11, kind 20 here): the recordings' player lets go of the clip it
 * holds, so no clip of another night stays loaded or playing.
 */
class TrackedItemTask(
    private val scope: Scope,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.get<PlayerController>().updateTrimRange(null)
    }
}
