/*
 * Checks the dream journal list fragment in a plain AppCompatActivity with the app's Koin graph.
 * One entry is saved through the repository's DAO before the fragment is added, and a polling
 * helper drives the main looper until the view model's item list matches a condition. The test
 * then checks the title colour, selects the entry and posts the delete confirmation as a fragment
 * result. Koin is stopped after each test.
 */
package com.dorbenor.app.ui.pellerex.list

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.alarm4.PelleRexRepository
import app.database.PelleRex
import app.pellerex.ItemClickLambda
import app.pellerex.PelleRexViewModel
import com.dorbenor.app.ui.dialog.AlertButtonStyle
import com.dorbenor.app.ui.model.DreamDiaryUiItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.compose.ui.graphics.luminance
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dream journal list with the app's Koin: its view model (ViewModelInitializer kind 17) lists the PelleRex table,
 * and a long press selects an entry that a confirmed delete (result under "DeleteRequestKey") removes.
 */
@RunWith(RobolectricTestRunner::class)
class PelleRexListFragmentTest {

    /**
     * Runs after every test, including failed ones, so the global Koin context the test used does
     * not carry into the next test.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls up to 250 times with a 20 ms sleep between rounds, about five seconds plus idle time,
     * and returns the first item list for which done is true.
     */
    private fun awaitItems(viewModel: PelleRexViewModel, done: (List<DreamDiaryUiItem>) -> Boolean): List<DreamDiaryUiItem> {
        repeat(250) {
            // Runs the main-looper work queued so far before reading the state. The sleep below
            // gives work off the main thread time to land.
            shadowOf(Looper.getMainLooper()).idle()
            val items = viewModel.dreamsState.items.value
            if (done(items)) return items
            Thread.sleep(20)
        }
        // The failure message lists the texts last seen, so a timeout shows how far the list got.
        fail("the list never reached the expected state: ${viewModel.dreamsState.items.value.map { it.text }}")
        // JUnit's fail always throws, but Kotlin does not know that, so this throw lets the
        // function end without a return value.
        throw AssertionError()
    }

    @Test
    fun theListShowsTheEntriesAndDeletesTheConfirmedSelection() {
        val repository = GlobalContext.get().get<PelleRexRepository>()
        runBlocking { repository.getJournalDao().save(PelleRex("Flying over the sea", "2024-03-05", 0, sleepSessionId = 7L)) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PelleRexListFragment()
        // commitNow adds the fragment synchronously, so its view and view model exist for the
        // lines below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = fragment.viewModel.value as PelleRexViewModel

        // Waiting for exactly one item, not just a non-empty list, confirms that only the saved
        // entry is shown.
        val items = awaitItems(viewModel) { it.size == 1 }
        assertEquals("Flying over the sea", items[0].text)
        // The title reads light on the dark page.
        val root = testing.composeRoot(fragment.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
        assertTrue(testing.textColor(testing.nodes(root).last { testing.texts(it) == listOf("Dream journal") }).luminance() > 0.5f)

        // Selects the entry first, so the delete result posted next has a selection to act on.
        ItemClickLambda(viewModel, items[0], 1).invoke()
        activity.supportFragmentManager.setFragmentResult("DeleteRequestKey", bundleOf("resultDeleteButton" to AlertButtonStyle.DESTRUCTIVE))

        // The selection ends after the delete, which the list may show first.
        awaitItems(viewModel) { it.isEmpty() && !viewModel.dreamsState.holder.isSelectionMode() }
        assertFalse(viewModel.dreamsState.holder.isSelectionMode())
    }
}
