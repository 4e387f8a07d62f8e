/*
 * Handles uncaught exceptions by logging them through CrashLogger and then passing them on to the
 * handler given as previousHandler. Failures during logging are swallowed, so the previous handler
 * is still reached.
 */
package app.core

import kotlinx.coroutines.runBlocking
import java.util.concurrent.atomic.AtomicBoolean

class LoggingExceptionHandler(
    val running: AtomicBoolean,
    val previousHandler: Thread.UncaughtExceptionHandler?,
    val logger: CrashLogger,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        // Guards against re-entry while a crash is being logged
        if (running.compareAndSet(false, true)) {

            try {
                if (thread.name == "TimberDbLogThread") {
                    logger.logUncaughtException(thread, exception)
                } else {
                    // Other threads block here until the log call finishes on the log dispatcher;
                    // a thread named TimberDbLogThread logs directly without runBlocking.
                    runBlocking(CrashLogger.logDispatcher) { logger.logUncaughtException(thread, exception) }
                }
            } catch (ignored: Throwable) {
                // Failures while logging are ignored
            } finally {
                running.set(false)
            }
        }
        // Runs even when logging was skipped for re-entry, so the previous handler sees every
        // exception.
        previousHandler?.uncaughtException(thread, exception)
    }
}
