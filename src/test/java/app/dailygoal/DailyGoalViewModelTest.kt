/*
 * Starts Koin with the app module over a plain Application and stores a night with one goal. It
 * drives a goal view model built from the Koin repository and time formatter. Each check polls the
 * view model's UI state while pumping the main looper, and the stored row is read back through the
 * repository's delete.
 */
package app.dailygoal

import android.app.Application
import android.os.Looper
import app.alarm4.DreamEntryRepository
import app.database.SleepSession
import app.date.TimeFormatter
import app.di.AppModule
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import dbutil.RoomTransactions
import testing.storeNightWithGoal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyGoalViewModelTest {

    /**
     * Polls every 20 ms for at most 10 s, idling the main looper each round. On timeout it returns
     * quietly, and the next assertion fails instead.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The goal list shows the stored goals; ticking one stores it as completed and the list shows it checked. */
    @Test
    fun tickingAGoalStoresItAsCompleted() {
        // The plain Application set in @Config starts no Koin, so this start does not clash. The
        // finally block stops it even when an assertion fails.
        val koin = startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(AppModule.module) }.koin
        try {
            val db = koin.get<AppDatabase>()
            val repo = koin.get<DreamEntryRepository>()
            runBlocking { storeNightWithGoal(db, "Read a book") }
            val viewModel = DailyGoalViewModel(repo, koin.get<TimeFormatter>())
            waitFor { viewModel.uiState.value.items.isNotEmpty() }
            val goal = viewModel.uiState.value.items.single()
            assertEquals("Read a book", goal.value)
            assertEquals(false, goal.checked)

            viewModel.onCheckboxClick(goal)
            waitFor { viewModel.uiState.value.items.single().checked }
            assertTrue(viewModel.uiState.value.items.single().checked)
            // deleteById hands back the removed goal, and its completed flag shows the tick
            // reached the database.
            assertTrue(runBlocking { repo.deleteById(goal.id) }!!.completed)
        } finally {
            stopKoin()
        }
    }
}
