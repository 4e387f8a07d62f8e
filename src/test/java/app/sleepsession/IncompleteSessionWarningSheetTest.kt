/*
 * Checks the two answers of the incomplete-session warning sheet in Robolectric, using the
 * database and repositories that Koin already holds. The test stores two nights marked incomplete,
 * then runs `answer` once per night. `answer` builds the sheet through `PostTrackingContent`,
 * finds a button by its label, taps it and pumps the main looper until the sheet is removed.
 * Results are read back through `SleepSessionRepository` and `SettingsStore`: the night answered
 * with go back is no longer incomplete and the warning flag is off, while looking up the night
 * answered with exit fails.
 */
package app.sleepsession

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.core.IncompleteSession
import app.database.SleepSession
import app.flow.SleepSessionRepository
import app.main.screen.PostTrackingContent
import app.settings.SettingsStore
import com.dorbenor.app.R
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import dbutil.RoomTransactions

/** The incomplete-session warning, as the post-tracking check builds it: go back keeps the night as complete, exit deletes it. */
@RunWith(RobolectricTestRunner::class)
class IncompleteSessionWarningSheetTest {

    @After
    fun tearDown() {
        // Koin is read here through `GlobalContext` but never started, so it must be running
        // before each test body; clearing it here lets the next test start it again.
        stopKoin()
    }

    /**
     * Walks the view tree depth first and collects every `Button`, so the sheet's buttons are
     * found by label without knowing their ids.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun answer(activity: AppCompatActivity, sessionId: Long, button: Int) {
        val sheet = PostTrackingContent(IncompleteSession(sessionId), 0).invoke()
        sheet.show(activity.supportFragmentManager, "incomplete")
        shadowOf(Looper.getMainLooper()).idle()
        // `single` throws if no button, or more than one, carries the label, so a changed or
        // duplicated label fails here rather than tapping the wrong button.
        buttons(sheet.requireDialog().window!!.decorView).single { it.text == activity.getString(button) }.performClick()
        // One idle may not be enough for the tap's effect to remove the sheet, so this polls up to
        // 100 times with 20 ms sleeps (about 2 s); if the sheet never goes, the assertion below
        // fails.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!sheet.isAdded) break
            Thread.sleep(20)
        }
        assertFalse(sheet.isAdded)
    }

    @Test
    fun goBackKeepsTheNightAsCompleteAndExitDeletesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val db = GlobalContext.get().get<AppDatabase>()
        val sessions = GlobalContext.get().get<SleepSessionRepository>()
        // Real nights are stored, so the app reads its own database rather than the demo one.
        GlobalContext.get().get<SettingsStore>().hasSessions = true
        // Both rows go in through the DAO's insert adapter inside one `performSuspending` call,
        // and `ids` keeps the generated keys in insertion order. The reference dates differ by the
        // list index, for example 1_700_000_000_000 and 1_700_000_000_001.
        val ids = runBlocking {
            RoomTransactions.performSuspending(db, false, true) { connection ->
                List(2) {
                    db.sleepSessionDao().insertAdapter.insertAndReturnId(connection, SleepSession(
                        referenceDate = 1_700_000_000_000L + it, utcOffset = 1.0, devicePlacement = DevicePlacement.entries.first(),
                        mergeSessionState = MergeSessionState.NO_MERGE_AVAILABLE, adjustedYMD = 20231114, isIncomplete = true,
                    ))
                }
            }
        }

        answer(activity, ids[0], R.string.alert_btn_go_back)
        assertFalse(runBlocking { sessions.getSleepSessionById(ids[0]) }.isIncomplete)
        assertFalse(GlobalContext.get().get<SettingsStore>().showSleepIncompleteSessionWarning)

        answer(activity, ids[1], R.string.alert_btn_exit)
        // The expected sign of deletion is that the lookup throws, so `runCatching` turns it into
        // a failure result instead of a crashed test.
        assertTrue(runCatching { runBlocking { sessions.getSleepSessionById(ids[1]) } }.isFailure)
    }
}
