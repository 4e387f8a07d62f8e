/*
 * Shows SleepRatingBottomSheet over a plain AppCompatActivity for the pending session that the
 * Koin repository returns. It checks the sheet's title colour and the view model's session and
 * manual flag. It then sets a rating of 4 and submits it. Submission runs asynchronously, so the
 * test idles the main looper until the sheet's tag disappears or ten seconds pass. Finally it
 * reads the rating back from the repository.
 */
package app.help.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import app.sleep.async.SleepSessionRepo
import com.dorbenor.app.model.SleepRating
import kotlinx.coroutines.runBlocking
import androidx.core.os.bundleOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.textColor
import testing.texts

/**
 * The sleep-rating sheet with the app's Koin: its view model is built for the session and source that the sheet's
 * arguments name (SwitchedSupplier kind 7); the submitted rating is stored on the session and the sheet closes
 * (SwitchFunction1 kind 2). Its texts read light on the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class SleepRatingBottomSheetTest {

    @After
    fun tearDown() {
        // The app's start brings up Koin; ending it lets the next test's start succeed.
        stopKoin()
    }

    @Test
    fun theSheetRatesItsSessionAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val repository = GlobalContext.get().get<SleepSessionRepo>()
        // The session id is taken from whatever refreshPendingSession returns. That call suspends,
        // hence runBlocking.
        val sessionId = runBlocking { repository.refreshPendingSession().sleepSessionId }
        val sheet = SleepRatingBottomSheet()
        // The view model's sessionId and manual flag checked below come from these two arguments.
        sheet.arguments = bundleOf("session_id" to sessionId, "from_button_click" to true)
        sheet.show(activity.supportFragmentManager, "SleepRatingBottomSheet")
        // show only queues the fragment transaction; idling commits it so the sheet's view exists
        // before requireChild.
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet's title reads light on its dark fill.
        val root = ((sheet.requireChild() as ComposeView).getChildAt(0) as RootForTest).also { it.measureAndLayoutForTest() }
        assertTrue(textColor(nodes(root.semanticsOwner.unmergedRootSemanticsNode).last { texts(it) == listOf("How did you sleep?") }).luminance() > 0.5f)
        val viewModel = sheet.viewModelLazy.value as SleepRatingViewModel
        assertEquals(sessionId, viewModel.sessionId)
        assertTrue(viewModel.manual)

        (viewModel.ratingState.b as MutableIntState).intValue = 4
        viewModel.submitSleepRating()
        // Up to ten seconds: each pass runs queued main-thread work, then sleeps 20 ms so
        // background work can finish.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.supportFragmentManager.findFragmentByTag("SleepRatingBottomSheet") != null &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checked again after the loop, because the loop also ends on timeout.
        assertNull(activity.supportFragmentManager.findFragmentByTag("SleepRatingBottomSheet"))
        // The 4 set on the rating state above must arrive as RATING_4 on the stored session.
        assertEquals(SleepRating.RATING_4, runBlocking { repository.getSession(sessionId).sleepRating })
    }
}
