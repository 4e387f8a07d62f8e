/*
 * Runs SleepSessionRepo against an in-memory Room database and a proxy that answers only
 * getDevicePlacement. refreshPendingSession creates a pending session on its first call and
 * returns the same one on the next, with referenceDate -1. It links only notes whose
 * persistentUntil lies ahead. setReferenceDate then dates that session and sets adjustedYMD from
 * the date, after which queryPendingSession finds none.
 */
package app.sleep.async

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.database.SleepNote
import app.database.SleepSessionSleepNote
import app.date.YearMonthDay
import app.settings.SleepSoundSource
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.renlefen.SleepNoteIcon
import dbutil.RoomTransactions
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import time.Clock2

/**
 * A plain Application keeps the app's own Application class from starting, so the repository is
 * built by hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SleepSessionRepoTest {

    // Settings that answer only the device placement, the one value the repository reads.
    private val settings = Proxy.newProxyInstance(
        SleepSoundSource::class.java.classLoader, arrayOf(SleepSoundSource::class.java)
    ) { _, method, _ -> if (method.name == "getDevicePlacement") DevicePlacement.entries.last() else null } as SleepSoundSource

    @Test
    fun aPendingSessionTakesTheNotesStillPersistingAndIsDatedLater() = runBlocking {
        // The database lives only in memory and is closed in finally even when an assertion fails.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication() as Context, AppDatabase::class.java).build()
        try {
            val repo = SleepSessionRepo(db, settings)
            val now = Clock2.now()
            val icon = SleepNoteIcon.entries.first()
            // Note 0 persists until two hours from now and note 1 until two hours ago, so
            // noteIds[0] is the one still persisting.
            val noteIds = RoomTransactions.performSuspending(db, false, true) { connection ->
                listOf(now.plusHours(2), now.minusHours(2)).mapIndexed { order, until ->
                    db.sleepNoteDao().insertAdapter.insertAndReturnId(
                        connection, SleepNote(0, "Note $order", icon, isDefault = false, order = order, persistentUntil = until)
                    )
                }
            }

            val pending = repo.refreshPendingSession()
            assertEquals(-1L, pending.referenceDate)
            assertEquals(DevicePlacement.entries.last(), pending.devicePlacement)
            // A second refresh must return an equal session rather than create a new pending one.
            assertEquals(pending, repo.refreshPendingSession())
            // Only the note whose persistentUntil lies ahead is linked.
            assertEquals(
                listOf(SleepSessionSleepNote(pending.sleepSessionId, noteIds[0])),
                db.sleepSessionNoteDao().getLinksBySessionIds(listOf(pending.sleepSessionId))
            )

            val referenceDate = 1_700_000_000_000L
            repo.setReferenceDate(referenceDate)
            val dated = repo.getSession(pending.sleepSessionId)
            assertEquals(referenceDate, dated.referenceDate)
            // adjustedYMD is derived from the reference date through YearMonthDay's date and
            // integer conversion.
            assertEquals(YearMonthDay.toYmdInt(YearMonthDay.dateOf(referenceDate)), dated.adjustedYMD)
            assertNull(repo.queryPendingSession())
        } finally {
            db.close()
        }
    }
}
