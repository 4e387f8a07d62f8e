package app.billing2

/**
 * The sync loop's wait between two runs: [delay] gives the wait in milliseconds for the number of
 * waits since the loop (re)started, held in [attempts].
 */
internal class SuspendingLookupContinuation {
    var attempts = 0
    var delay: (Int) -> Long = { 0L }

    suspend fun awaitNextRetry() {
        kotlinx.coroutines.delay(delay(attempts++))
    }
}
