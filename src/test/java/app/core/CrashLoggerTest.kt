/*
 * Checks that an uncaught exception passed through LoggingExceptionHandler ends up as LogEntry
 * rows in an in-memory Room database. The CrashLogger is built directly from the database's DAO.
 * The rows are read back with raw SQL, and the database is closed in a finally block.
 */
package app.core

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.repository.SettingsRepository
import com.dorbenor.app.model.database.AppDatabase
import dbutil.RoomTransactions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashLoggerTest {

    @Test
    fun anUncaughtExceptionIsWrittenAsLogRows() = runBlocking {
        val context = RuntimeEnvironment.getApplication() as Context
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        try {
            // As the Koin definition builds it.
            val logger = CrashLogger(db.logEntryDao(), SettingsRepository())
            val handler = LoggingExceptionHandler(AtomicBoolean(false), null, logger)

            // The handler is called directly on the current thread; nothing is actually thrown.
            handler.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))

            // Each row gives its level, its text, and whether throwableText is null; ordering by
            // id keeps the write order.
            val rows = RoomTransactions.performSuspending(db, true, false) { connection ->
                connection.prepare("SELECT logLevel, logText, throwableText FROM LogEntry ORDER BY id").use {
                    buildList { while (it.step()) add(Triple(it.getLong(0), it.getText(1), it.isNull(2))) }
                }
            }
            // The first of the two rows is level 6, carries the thread name and message, and keeps
            // the throwable text. The second is the level 2 kill marker, with no throwable.
            assertEquals(2, rows.size)
            assertEquals(6L, rows[0].first)
            assertEquals("[UncaughtException]: Thread:'${Thread.currentThread().name}' boom", rows[0].second)
            assertEquals(false, rows[0].third)
            assertEquals(Triple(2L, "[UncaughtException]: ---- KILLING THE APP  ----", true), rows[1])
        } finally {
            db.close()
        }
    }
}
