package app.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await as awaitTask

/**
 * Waits for the task; its result, or the failure it ended with, as a Result.
 */
suspend fun <T> Task<T>.await(): Result<T> =
    runCatching { awaitTask() }.onFailure { currentCoroutineContext().ensureActive() }
