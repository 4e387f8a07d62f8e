/*
 * Checks that the recording cleaner from the already-started Koin (this test never starts one)
 * removes recordings only by session id. Two sessions are inserted and their generated ids kept.
 * Recordings are then stored against those ids and counted per session. The first session is
 * cleaned, and the counts are taken again.
 */
package app.core

import app.database.Recording
import app.database.SleepSession
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.SourceType
import com.dorbenor.app.model.database.AppDatabase
import dbutil.RoomTransactions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.night

/** Cleaning a session's recordings removes every recording of that session and none of another's. */
@RunWith(RobolectricTestRunner::class)
class SessionRecordingCleanerTest {

    /**
     * stopKoin clears the global Koin after each test, so the next test can start a fresh one.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun onlyTheGivenSessionsRecordingsGo() = runBlocking {
        val koin = GlobalContext.get()
        val db = koin.get<AppDatabase>()
        val ids = listOf(1_700_000_000_000L, 1_700_090_000_000L).map { date ->
            RoomTransactions.performSuspending(db, false, true) { connection ->
                db.sleepSessionDao().insertAdapter.insertAndReturnId(
                    connection,
                    night(date),
                )
            }
        }
        // The first id appears twice, so the per-session counts start at [2, 1] and should end at
        // [0, 1]. The second session's single recording is the control.
        for (id in listOf(ids[0], ids[0], ids[1])) {
            db.recordingDao().deleteAndInsert(Recording(id, 0L, 0.0, 60.0, DevicePlacement.entries.first(), "phone",
                SourceType.entries.first(), 1, ByteArray(0), 0))
        }

        assertEquals(listOf(2, 1), ids.map { db.recordingDao().getRecordingsForSession(it).size })
        koin.get<SessionRecordingCleaner>().deleteSessionRecordings(ids[0])
        assertEquals(listOf(0, 1), ids.map { db.recordingDao().getRecordingsForSession(it).size })
    }
}
