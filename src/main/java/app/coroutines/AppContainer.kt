package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs database work off the caller's thread: [execute] hands the block to the IO dispatcher and
 * returns its result.
 */
object AppContainer {
    suspend fun <T> execute(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }
}
