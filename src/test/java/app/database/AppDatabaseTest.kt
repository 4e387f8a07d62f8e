/*
 * Checks that a sleep session and a note can be inserted in an in-memory AppDatabase, linked, and
 * the link read back by session id. Both inserts run in one block through the insert adapters of
 * their DAOs. The pair of ids they return becomes the link, and finally closes the database
 * whether or not the assertion holds.
 */
package app.database

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.renlefen.SleepNoteIcon
import dbutil.RoomTransactions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.night

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    @Test
    fun aNoteLinkedToASessionIsReadBackThroughTheDaos() = runBlocking {
        val context = RuntimeEnvironment.getApplication() as Context
        // An in-memory Room database starts empty on each run and is gone once closed.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        try {
            val session = night()
            // The 0 is only a value passed in. Every later step uses the id that the insert
            // returns.
            val note = SleepNote(0, "Coffee", SleepNoteIcon.entries.first(), isDefault = false, order = 0)
            val ids = RoomTransactions.performSuspending(db, false, true) { connection ->
                db.sleepSessionDao().insertAdapter.insertAndReturnId(connection, session) to
                    db.sleepNoteDao().insertAdapter.insertAndReturnId(connection, note)
            }
            db.sleepSessionNoteDao().upsertLink(SleepSessionSleepNote(ids.first, ids.second))

            // Equality is checked on the whole list, so one extra or mismatched link for the
            // session fails the test.
            assertEquals(listOf(SleepSessionSleepNote(ids.first, ids.second)), db.sleepSessionNoteDao().getLinksBySessionIds(listOf(ids.first)))
        } finally {
            db.close()
        }
    }
}
