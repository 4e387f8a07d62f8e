package analytics2

import app.configapi.ConfigSettings
import app.logging.AppLogger

/**
 * One-argument callbacks chosen by kind: 5 sets up the remote config settings, 6 logs the
 * installation auth token that the remote config manager receives.
 */
class MappedFunction(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            5 -> {
                // Fetched values may be an hour old before a new fetch is made.
                (p1 as ConfigSettings).fetchInterval = 3600L
            }
            6 -> AppLogger.d("Installation auth token: $p1")
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return Unit
    }
}
