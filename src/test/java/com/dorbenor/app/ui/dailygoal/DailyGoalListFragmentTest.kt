/*
 * Checks the daily goal list in MainActivity with a night and its goal stored in the app's
 * database. The list fragment is added by hand on top of the activity's content and pushed onto
 * the back stack. The helper root lays out the Compose tree before reading its semantics. await
 * polls both the main looper and the database until the goal shows or is stored, because the
 * database work runs off the main thread.
 */
package com.dorbenor.app.ui.dailygoal

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.alarm4.DreamEntryRepository
import app.database.SleepSession
import com.dorbenor.app.MainActivity
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import dbutil.RoomTransactions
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
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.storeNightWithGoal
import testing.texts

/** The daily goal list shows the stored goals; ticking one stores it as completed, and its back button closes the list. */
@RunWith(RobolectricTestRunner::class)
class DailyGoalListFragmentTest {

    @After
    fun tearDown() {
        // Koin is global and the app object starts it again for each test, so it is stopped after
        // every test.
        stopKoin()
    }

    @Test
    fun aTickedGoalIsStoredAsCompletedAndBackClosesTheList() {
        // The Compose main dispatcher must be in place before MainActivity builds any Compose
        // view.
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The database and the repository are the app's own Koin instances, so the test sees the
        // same rows as the fragment.
        val db = GlobalContext.get().get<AppDatabase>()
        val repo = GlobalContext.get().get<DreamEntryRepository>()
        runBlocking { storeNightWithGoal(db, "Read a book") }
        val fragment = DailyGoalListFragment()
        // Putting the fragment on the back stack is what lets its back button pop it, which the
        // last check relies on.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()

        // The goal's text appears only after its row has been loaded from the database, so the
        // test waits for it.
        await { "Read a book" in texts(root(fragment)) }
        // The first node with a toggleable state is the goal's tick box.
        nodes(root(fragment)).first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // Completion is written asynchronously, so the test polls the stored row.
        await { runBlocking { repo.dao.findAllWithSessionDate() }.single().first.completed }
        // await gives up silently after its deadline, so the result is asserted again here.
        assertTrue(runBlocking { repo.dao.findAllWithSessionDate() }.single().first.completed)

        // The first clickable node in the tree is taken as the list's back button.
        nodes(root(fragment)).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.isAdded)
    }

    private fun root(fragment: DailyGoalListFragment): SemanticsNode {
        val owner = (fragment.requireView() as ComposeView).getChildAt(0) as RootForTest
        // Without a layout pass, Robolectric's Compose tree may not yet hold the list's rows.
        owner.measureAndLayoutForTest()
        return owner.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Polls done for up to 10 seconds, idling the main looper before each check and sleeping 50 ms
     * between tries. On timeout it just returns, so the caller must assert the result itself.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
