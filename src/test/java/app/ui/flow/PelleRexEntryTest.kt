/*
 * Tests the dream journal editor in two ways, using the view models and database from the running
 * Koin. The first test inserts a night, drives `SessionViewModel` through text, date and done,
 * then reads the stored entry from the journal DAO. It then opens a second `SessionViewModel` with
 * that entry's id and waits for it to load. The second test shows `PelleRexEntryFragment` as a
 * sheet and checks the luminance of three text colours taken from each text's layout result.
 */
package app.ui.flow

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.os.bundleOf
import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.await
import testing.night
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.composeRoot
import testing.texts

/** The dream journal editor from the app's Koin saves its text and picked date for the session; reopened, it shows the entry. */
@RunWith(RobolectricTestRunner::class)
class PelleRexEntryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls `done` for up to 10 s, idling the main looper between 20 ms sleeps so posted work can
     * run. It returns quietly on timeout, so the assertions after it report the failure.
     */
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
        // The config gives no entry id (0L) and the stored session's id, so this editor starts a
        // new entry for that session.
        val editor = koin.get<SessionViewModel> { parametersOf(PelleRexEditorConfig(0L, sessionId, true, "track_tab")) }
        assertEquals(false, editor.uiState.dateVisible)
        editor.onTextChanged("Flying")
        // The picked instant is stored as a day string, which the `saved.date` check below
        // compares.
        editor.onDateSelected(1_699_920_000_000L)
        editor.onDoneClicked()
        // A non-null event marks the end of `onDoneClicked`, after which the entry is expected to
        // be stored.
        waitFor { editor.events.value != null }

        // `first()` takes the DAO flow's current list, and `single` fails unless the session has
        // exactly one entry.
        val saved = runBlocking { koin.get<PelleRexRepository>().getJournalDao().observeEntries(sessionId).first() }.single()
        assertEquals(listOf("Flying", "2023-11-14"), listOf(saved.text, saved.date))

        // Passing `saved.id` makes this editor load the stored entry; its state fills in later,
        // hence the wait on non-empty text.
        val reopened = koin.get<SessionViewModel> { parametersOf(PelleRexEditorConfig(saved.id, sessionId, true, "track_tab")) }
        waitFor { reopened.uiState.text.isNotEmpty() }
        assertEquals("Flying", reopened.uiState.text)
        assertEquals("2023-11-14", reopened.uiState.selectedDate.toString())
    }

    /** The editor sheet's title, placeholder and dream type chips read light on its dark fill. */
    @Test
    fun theEditorsTextsReadLight() {
        reviveComposeMainDispatcher()
        // An active premium status is set before the sheet is created.
        GlobalContext.get().get<PremiumStateManager>().updateStatus(ActivePremiumStatus(emptySet(), true))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = PelleRexEntryFragment().apply { arguments = bundleOf("ListButtonVisible" to true) }
        sheet.show(activity.supportFragmentManager, "entry")
        // A local function rather than a value, because the dialog, its window and the Compose
        // root may not exist yet on the first checks.
        fun root() = sheet.dialog?.window?.decorView?.let(::composeRoot)?.semanticsOwner?.unmergedRootSemanticsNode
        await { root()?.let { "What did you dream about?" in texts(it) } == true }
        val root = root()!!
        // For each of the three texts, the `GetTextLayoutResult` action fills the list, and the
        // colour is read from that layout's input style. Nodes without a layout result or colour
        // are dropped.
        val colours = nodes(root).filter { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text in listOf("Your dream", "What did you dream about?", "Lucid") }.mapNotNull { node ->
            ArrayList<TextLayoutResult>().also { node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(it) }.firstOrNull()?.layoutInput?.style?.color
        }
        // Three colours means each of the three texts was found once with a readable style.
        assertEquals(3, colours.size)
        // A luminance above 0.5 is the test's measure of light; the colour is printed if the check
        // fails.
        colours.forEach { assertTrue(it.toString(), it.luminance() > 0.5f) }
    }
}
