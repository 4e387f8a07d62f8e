/*
 * Stores log lines as database rows through the injected SoundDao, one LogEntry per writeLog call,
 * each stamped with Clock2's current time. logUncaughtException uses writeLog to record a crash as
 * two entries. Storage failures are swallowed, so logging never throws back to the caller.
 */
package app.core

import app.database.LogEntry
import app.database.SoundDao
import app.repository.SettingsRepository
import app.sleep3.NamedThreadFactory
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import time.Clock2

class CrashLogger(
    val logEntryDao: SoundDao,
    val errorLogging: SettingsRepository
) {

    companion object {
        val logDispatcher = Executors.newSingleThreadExecutor(
            NamedThreadFactory(1)
        ).asCoroutineDispatcher()
    }

    val scope = CoroutineScope(SupervisorJob())
    val handler = CrashlyticsLogTree(this)

    /**
     * Writes the crash at level 6 with the thread name, message and stack text, then a level 2
     * marker with no throwable, so the marker is always stored after the crash entry.
     */
    fun logUncaughtException(thread: Thread, throwable: Throwable) {
        writeLog(
            6, "UncaughtException",
            "Thread:'${thread.name}' ${throwable.message}",
            throwable
        )
        writeLog(2, "UncaughtException", "---- KILLING THE APP  ----", null)
    }

    fun writeLog(logType: Int, tag: String?, message: String, throwable: Throwable?) {
        // A null tag gives no prefix; tag "UncaughtException" with message "x" gives
        // "[UncaughtException]: x".
        val tagText =
            if (tag == null) ""
            else "[$tag]: "
        val logString = "$tagText$message"
        try {
            logEntryDao.insert(
                LogEntry(
                    logLevel = logType,
                    timeStamp = Clock2.current.currentTimeMillis(),
                    id = 0L,
                    logText = logString,
                    throwableText = if (throwable != null) "${throwable.message}\n${throwable.stackTraceToString()}" else null
                )
            )
        } catch (_: Throwable) {
            // Failures while writing a log entry are ignored
        }
    }
}
