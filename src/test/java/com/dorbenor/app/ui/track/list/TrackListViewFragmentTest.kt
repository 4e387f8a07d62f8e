package com.dorbenor.app.ui.track.list

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.core.SleepLogDataSource
import app.track.TrackScreenState
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.ui.track.TrackFragment
import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
import app.settings.SettingsStore
import app.sleep.async.SleepSessionRepo
import com.dorbenor.app.ui.dialog.AlertButtonStyle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sessionlog.SleepDateItem
import sessionlog.SleepItemClickAction
import sessionlog.SleepSessionItem
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.textColor
import testing.texts

/**
 * The session list with its view model from the app's Koin: it shows the stored nights (light on the dark page) under their month's header,
 * the "deleteSessions" result of the delete dialog deletes the selected ones, and a tapped night opens on the Track screen.
 */
@RunWith(RobolectricTestRunner::class)
class TrackListViewFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theListShowsTheStoredNightAndTheDeleteResultDeletesIt() {
        reviveComposeMainDispatcher()
        // A user with nights, paid (set here among the tests only): unpaid users are shown the demo nights.
        val koin = GlobalContext.get()
        koin.get<SettingsStore>().hasSessions = true
        koin.get<PremiumStateManager>().updateStatus(ActivePremiumStatus(emptySet(), true))
        val sessions = koin.get<SleepSessionRepo>()
        val sessionId = runBlocking {
            val session = sessions.setReferenceDate(1_700_000_000_000L)
            sessions.saveSession(session.copy(durationSeconds = 27_000.0))
            session.sleepSessionId
        }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TrackListViewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val items = fragment.viewModel.sessionState.items
        await { items.any { it is SleepSessionItem } }
        assertTrue(items.first() is SleepDateItem)
        val item = items.filterIsInstance<SleepSessionItem>().single()
        assertEquals(sessionId, item.startMillis)
        // The screen shows the night's card with its date.
        val compose = (fragment.requireView() as ComposeView).getChildAt(0) as RootForTest
        val root = compose.semanticsOwner.unmergedRootSemanticsNode
        // The list composes its rows when it is laid out, which Compose asks for through a draw that the test host never runs.
        await { compose.measureAndLayoutForTest(); item.date.toString() in texts(root) }
        assertTrue(item.date.toString() in texts(root))
        assertTrue(textColor(nodes(root).last { texts(it) == listOf(item.date.toString()) }).luminance() > 0.5f)

        // A long press selects the night; the dialog's delete button then answers under "deleteSessions".
        fragment.viewModel.sessionState.primary.setSelectionMode(true)
        item.isSelected = true
        activity.supportFragmentManager.setFragmentResult(
            "deleteSessions", bundleOf("resultDeleteButton" to AlertButtonStyle.DESTRUCTIVE)
        )
        // The night leaves the list and the database (the list then reloads, with the demo nights of a user without any).
        await { item !in items && runBlocking { sessions.queryPendingSession(sessionId) } == null }
        assertFalse(item in items)
        assertNull(runBlocking { sessions.queryPendingSession(sessionId) })
    }

    @Test
    fun aTapOnAListedNightOpensTheTrackScreenOnThatNight() {
        reviveComposeMainDispatcher()
        val koin = GlobalContext.get()
        koin.get<SettingsStore>().hasSessions = true
        koin.get<PremiumStateManager>().updateStatus(ActivePremiumStatus(emptySet(), true))
        // Two nights: the Track screen would open on the newer one by itself.
        val sessions = koin.get<SleepSessionRepo>()
        val olderId = runBlocking {
            listOf(1_700_000_000_000L, 1_700_086_400_000L).map { date ->
                sessions.setReferenceDate(date).also { sessions.saveSession(it.copy(durationSeconds = 27_000.0)) }.sleepSessionId
            }.first()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.track_list)
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.childFragmentManager.primaryNavigationFragment as TrackListViewFragment
        val items = list.viewModel.sessionState.items
        await { items.count { it is SleepSessionItem } == 2 }
        val older = items.filterIsInstance<SleepSessionItem>().single { it.startMillis == olderId }

        // The older night's row is tapped: the action that the list's rows carry as their click.
        SleepItemClickAction(older, list.viewModel, 1).invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // The Track screen opens, on the tapped night.
        val selected = {
            ((host.childFragmentManager.primaryNavigationFragment as? TrackFragment)?.viewModel?.getUiState() as? TrackScreenState)
                ?.getSelectedSession()?.sleepSessionId
        }
        await { selected() != null }
        assertEquals(olderId, selected())
    }

    /** A later page of the list, asked for below the last night shown, holds the older nights. */
    @Test
    fun aLaterPageLoadsTheNightsOlderThanTheLastShownOne() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<SettingsStore>().hasSessions = true
        koin.get<PremiumStateManager>().updateStatus(ActivePremiumStatus(emptySet(), true))
        val sessions = koin.get<SleepSessionRepo>()
        val (olderId, newerId) = listOf(1_700_000_000_000L, 1_700_086_400_000L).map { date ->
            sessions.setReferenceDate(date).also { sessions.saveSession(it.copy(durationSeconds = 27_000.0)) }.sleepSessionId
        }
        val page = koin.get<SleepLogDataSource>().buildLogItems(newerId, 0)
        assertEquals(listOf(olderId), page.filterIsInstance<SleepSessionItem>().map { it.startMillis })
    }

    /** The view model loads and deletes on its own dispatchers; the main looper is idled until [done] holds. */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
