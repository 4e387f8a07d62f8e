/*
 * Opens the sheet that `SleepStartSheetFactory` builds in an activity driven by Robolectric. It
 * sets the title directly on the view model's UI state and calls `saveDailyGoal`, then polls
 * `DreamEntryRepository` until the goal appears. Finally it dismisses the sheet and checks that
 * the fragment result listener fired.
 */
package app.speech2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.alarm4.DreamEntryRepository
import deferred.SleepStartSheetFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pre-sleep daily goal step (SleepStartSheetFactory kind 11) with the app's Koin: the goal typed on the sheet is
 * saved for the coming night, and closing the sheet posts "RequestDailyGoal", which moves the start on.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsDialogFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theGoalIsSavedAndClosingPostsTheRequestKey() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var posted = false
        // The listener is registered before the sheet is shown so the result posted on dismissal
        // is not missed; it is tied to the activity, which `setup()` has already resumed, so a
        // posted result reaches it at once.
        activity.supportFragmentManager.setFragmentResultListener("RequestDailyGoal", activity) { _, _ -> posted = true }
        val sheet = SleepStartSheetFactory(11).invoke() as SettingsDialogFragment
        sheet.show(activity.supportFragmentManager, "RenleFenBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()

        val viewModel = sheet.viewModel.value
        // The leading and trailing spaces are intentional: the assertion expects "Read before
        // bed", so the saved text must come out trimmed.
        viewModel.uiState.title.value = "  Read before bed "
        viewModel.saveDailyGoal()
        val repository = GlobalContext.get().get<DreamEntryRepository>()
        val deadline = System.currentTimeMillis() + 10_000L
        // The save is not finished when `saveDailyGoal` returns, so this polls every 20 ms for up
        // to 10 s until `getDailyGoal(0L)` returns non-null.
        while (runBlocking { repository.getDailyGoal(0L) } == null && System.currentTimeMillis() < deadline) Thread.sleep(20L)
        assertEquals("Read before bed", runBlocking { repository.getDailyGoal(0L) }?.text)

        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(posted)
    }
}
