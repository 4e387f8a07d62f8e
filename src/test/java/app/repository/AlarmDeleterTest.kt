/*
 * Works on an in-memory Room AppDatabase directly. Three nights are inserted and the session DAO's
 * previous-session and by-date lookups are checked. An inactive period is then inserted, read back
 * through AlarmDeleter, moved onto the previous session and read again. The database exists only
 * for this test and is closed in finally.
 */
package app.repository

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.database.InactivePeriod
import app.database.SleepSession
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.InactiveSource
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.charts.model.InactiveType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.night

/** The inactive periods and sessions that SleepSessionProcessor fills gaps with and merges into. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmDeleterTest {

    private fun session(referenceDate: Long) = night(referenceDate)

    @Test
    fun inactivePeriodsAreStoredUpdatedAndFoundWithThePreviousSession() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication() as Context, AppDatabase::class.java).build()
        try {
            val sessions = db.sleepSessionDao()
            listOf(1_000_000L, 2_000_000L, 3_000_000L).forEach { sessions.insert(session(it)) }
            // The lookup returns the nearest earlier night: for 3 000 000 that is 2 000 000, and
            // for the earliest night there is none.
            val previous = sessions.findPreviousSession(3_000_000L)!!
            assertEquals(2_000_000L, previous.referenceDate)
            assertEquals(null, sessions.findPreviousSession(1_000_000L))
            val current = sessions.findByReferenceDate(3_000_000L)!!

            val repository = AlarmDeleter(db)
            // A data-gap awake period from 600 to 900 on the current session. Its id is generated
            // on insert, so the check below copies the stored id into the expected value.
            val gap = InactivePeriod(current.sleepSessionId, current.referenceDate, 600.0, 900.0, InactiveType.awake, InactiveSource.DATA_GAP, 0L)
            repository.database.pelleRexDao().insert(gap)
            val stored = repository.getInactivePeriods(current.sleepSessionId).single()
            assertEquals(gap.copy(id = stored.id), stored)

            // A merge moves the period onto the previous session and keeps its id.
            val moved = stored.copy(sleepSessionId = previous.sleepSessionId, inactiveType = InactiveType.sleep, source = InactiveSource.USER)
            // The update keeps the id, so the period leaves the current session's list and is the
            // only period found for the previous session.
            repository.database.pelleRexDao().update(moved)
            assertEquals(emptyList<InactivePeriod>(), repository.getInactivePeriods(current.sleepSessionId))
            assertEquals(listOf(moved), repository.getInactivePeriods(previous.sleepSessionId))
        } finally {
            db.close()
        }
    }
}
