/*
 * Starts the app's Koin module on a Robolectric application, stores one sleep session and one note
 * linked to it, builds the journal view model for that session, and polls until its state lists
 * notes. The session and note rows are inserted first, then the link, then the view model is
 * built. Koin is stopped in finally, so a failed assertion still leaves no global Koin context for
 * the next test.
 */
package app.journal

import android.app.Application
import android.os.Looper
import app.alarm4.DreamEntryRepository
import app.core.RenleFenCombiner
import app.database.SleepNote
import app.database.SleepSession
import app.database.SleepSessionSleepNote
import app.di.AppModule
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.renlefen.SleepNoteIcon
import dbutil.RoomTransactions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.night

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackJournalViewModelTest {

    /** The journal section of a tracked night fills in with the notes linked to that session (MultiActionLambda kind 10). */
    @Test
    fun theJournalSectionShowsTheSessionsNotes() {
        // Koin must be started before any koin.get call below.
        val koin = startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(AppModule.module) }.koin
        try {
            val combiner = koin.get<RenleFenCombiner>()
            val db = combiner.renleFenRepository.database
            val sessionId = runBlocking {
                val session = night()
                val note = SleepNote(0, "Coffee", SleepNoteIcon.entries.first(), isDefault = false, order = 0)
                // One transaction inserts both rows and returns their generated ids as a pair:
                // first is the session id, second the note id; the link needs both rows to exist.
                val ids = RoomTransactions.performSuspending(db, false, true) { connection ->
                    db.sleepSessionDao().insertAdapter.insertAndReturnId(connection, session) to
                        db.sleepNoteDao().insertAdapter.insertAndReturnId(connection, note)
                }
                db.sleepSessionNoteDao().upsertLink(SleepSessionSleepNote(ids.first, ids.second))
                ids.first
            }
            val viewModel = TrackJournalViewModel(sessionId, combiner, koin.get<DreamEntryRepository>())
            val deadline = System.currentTimeMillis() + 10_000
            // The view model fills its state asynchronously: pending main-looper tasks run every
            // 20 ms until notes appear or 10 s pass, and on timeout the assertion below fails on
            // an empty list instead of the loop hanging.
            while (viewModel.uiState.value.renleFen.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val state = viewModel.uiState.value
            // Each entry is cast to SleepNote, so an entry of another type throws
            // ClassCastException instead of failing the comparison.
            assertEquals(listOf("Coffee"), state.renleFen.map { (it as SleepNote).name })
            // No dream entry and no goal was stored for the night.
            assertNull(state.latestPelleRex)
            assertEquals(emptyList<Any>(), state.goals)
        } finally {
            stopKoin()
        }
    }
}
