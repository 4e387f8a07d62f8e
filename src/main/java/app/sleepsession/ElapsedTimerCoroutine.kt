package app.sleepsession

import events.DismissEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body for [SessionDeleteViewModel]: mode 0 deletes the session, any other mode
 * marks it completed and saves it; both then send [DismissEvent].
 */
class ElapsedTimerCoroutine(
    private val viewModel: SessionDeleteViewModel,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> viewModel.deleteSessionUseCase.deleteSleepSession(viewModel.sessionId)
            else -> {
                val repository = viewModel.sleepSessionRepository
                // The whole session is read, flagged and written back, not patched in place.
                val session = repository.getSleepSessionById(viewModel.sessionId)
                session.isIncomplete = false
                repository.saveSession(session)
            }
        }
        // Posted only after the delete or update returns; if either throws, no dismiss event is
        // sent.
        viewModel.deleteState.postEvent(DismissEvent)
    }

}
