package app.ui.flow

import android.os.Looper
import app.alarm4.PelleRexRepository
import app.database.SleepSession
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import dbutil.RoomTransactions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.night

/** The dream journal editor from the app's Koin saves its text and picked date for the session; reopened, it shows the entry. */
@RunWith(RobolectricTestRunner::class)
class PelleRexEntryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20L)
        }
    }

    @Test
    fun anEntryIsSavedForItsSessionAndReopensForEditing() {
        val koin = GlobalContext.get()
        val db = koin.get<AppDatabase>()
        val sessionId = runBlocking {
            RoomTransactions.performSuspending(db, false, true) { connection ->
                db.sleepSessionDao().insertAdapter.insertAndReturnId(
                    connection,
                    night(),
                )
            }
        }
        val editor = koin.get<SessionViewModel> { parametersOf(PelleRexEditorConfig(0L, sessionId, true, "track_tab")) }
        assertEquals(false, editor.uiState.dateVisible)
        editor.onTextChanged("Flying")
        editor.onDateSelected(1_699_920_000_000L)
        editor.onDoneClicked()
        waitFor { editor.events.value != null }

        val saved = runBlocking { koin.get<PelleRexRepository>().getJournalDao().observeEntries(sessionId).first() }.single()
        assertEquals(listOf("Flying", "2023-11-14"), listOf(saved.text, saved.date))

        val reopened = koin.get<SessionViewModel> { parametersOf(PelleRexEditorConfig(saved.id, sessionId, true, "track_tab")) }
        waitFor { reopened.uiState.text.isNotEmpty() }
        assertEquals("Flying", reopened.uiState.text)
        assertEquals("2023-11-14", reopened.uiState.selectedDate.toString())
    }
}
