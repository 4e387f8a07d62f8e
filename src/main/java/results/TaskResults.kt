package results

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

/** Waits for the task and wraps its value, or the failure that it ended with, in a Result. */
suspend fun <T> Task<T>.awaitResult(): Result<T> = runCatching { await() }.onFailure { currentCoroutineContext().ensureActive() }
