package app.jobs

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.help.ui.SleepRatingViewModel
import app.settings.SettingsStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The view models' start-up tasks, chosen by [kind]. Kind 12 (SleepRatingViewModel): shows the
 * session's stored rating, then writes each change of the "ask after each night" switch to the
 * settings, which submitSleepRating compares with the value it started from.
 */
class ViewModelJob(
    private val viewModel: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            12 -> {
                val model = viewModel as SleepRatingViewModel
                val stored = model.sleepSessionRepository.queryPendingSession(model.sessionId)?.sleepRating?.value ?: 0
                (model.ratingState.b as MutableIntState).intValue = stored
                @Suppress("UNCHECKED_CAST")
                val allowed = model.ratingState.c as MutableState<Boolean>
                snapshotFlow { allowed.value }.collect { (model.settings as SettingsStore).showSleepRatingPrompt = it }
            }
            else -> throw IllegalArgumentException("No job for kind $kind")
        }
    }
}
