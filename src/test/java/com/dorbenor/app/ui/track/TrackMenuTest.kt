package com.dorbenor.app.ui.track

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
import app.database.SleepSession
import app.premium.AppDatabaseDaoProvider
import app.settings.SettingsStore
import app.track.TrackScreenState
import app.ui.logoptions.LogOptionsFragment
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.SleepRating
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import androidx.core.os.bundleOf
import app.flow2.ActionInvoker
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import testing.texts
import app.sleep.async.SleepSessionRepo
import com.dorbenor.app.ui.dialog.AlertButtonStyle
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.await
import testing.reviveComposeMainDispatcher
import testing.nodes
import testing.textColor
import testing.composeRoot
import androidx.compose.ui.graphics.luminance
import app.alarm4.DreamEntryRepository
import app.speech2.SettingsDialogFragment
import app.upgrade.UpgradeScreenActions
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.dorbenor.app.ui.dailygoal.DailyGoalListFragment
import app.lanrilin.PelleRexFragment
import app.alarm4.PelleRexRepository
import app.database.PelleRex

/** The Track tab's menu opens the options sheet (LogOptionsFragment) of the night in view. */
@RunWith(RobolectricTestRunner::class)
class TrackMenuTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMenuOpensTheOptionsSheetOfTheSelectedNight() {
        val (activity, track, sessionId) = openTrack()
        track.viewModel.onMenuClicked()
        await { activity.supportFragmentManager.findFragmentByTag("LogOptionsFragment")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("LogOptionsFragment") as LogOptionsFragment
        assertEquals(sessionId, sheet.requireArguments().getLong("ARG_SESSION_ID"))
    }

    /** The delete dialog answers for both buttons: Cancel keeps the night, Delete removes it and the Track screen lets it go. */
    @Test
    fun onlyTheDeleteButtonDeletesTheNight() {
        val (activity, track, sessionId) = openTrack()
        track.viewModel.onMenuClicked()
        await { activity.supportFragmentManager.findFragmentByTag("LogOptionsFragment")?.view != null }
        val manager = activity.supportFragmentManager
        val dao = GlobalContext.get().get<SleepSessionRepo>()

        manager.setFragmentResult("REQ_KEY_DELETE", bundleOf("resultDeleteButton" to AlertButtonStyle.NEGATIVE))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        assertNotNull(runBlocking { dao.queryPendingSession(sessionId) })

        manager.setFragmentResult("REQ_KEY_DELETE", bundleOf("resultDeleteButton" to AlertButtonStyle.DESTRUCTIVE))
        await { runBlocking { dao.queryPendingSession(sessionId) } == null && manager.findFragmentByTag("LogOptionsFragment") == null }
        await { (track.viewModel.getUiState() as TrackScreenState).getScreenStats().sessions.none { it.sleepSessionId == sessionId && !it.isDemoData } }
    }

    /** The page of the night under its week's date: its list action opens the session list, and its rating the sleep rating sheet of the night, whose rating the page then shows. */
    @Test
    fun thePageOpensTheSessionListAndTheRatingSheet() {
        val (activity, track, sessionId) = openTrack()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController
        // The page is drawn with the night's stats (their chart-type icons load as vectors).
        await { (track.viewModel.getUiState() as TrackScreenState).let { it.getSessionSummary(it.getSelectedSession()) } != null }
        val root = (track.requireView() as ViewGroup).getChildAt(0) as RootForTest
        // The page's parts are composed when it is laid out, which Compose does on a draw that Robolectric doesn't run: the
        // waits lay the page out before they read it.
        await { root.measureAndLayoutForTest(); "Time in bed" in texts(root.semanticsOwner.unmergedRootSemanticsNode) }
        // The week selector shows the week's first day as the session list shows dates.
        assertTrue("12 November" in texts(root.semanticsOwner.unmergedRootSemanticsNode))

        ActionInvoker(track.viewModel, 28).invoke()
        await { nav.currentDestination?.id == R.id.track_list }
        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        val page = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as TrackFragment
        await { (page.viewModel.getUiState() as? TrackScreenState)?.getSelectedSession() != null }
        page.viewModel.onSleepRatingClicked()
        await { nav.currentDestination?.id == R.id.sleep_rating }
        assertEquals(sessionId, nav.currentBackStackEntry!!.arguments!!.getLong("session_id"))
        // The night rated 4 and the sheet closed: the page's cards show that rating.
        val nights = GlobalContext.get().get<SleepSessionRepo>()
        runBlocking { nights.saveSession(nights.getSession(sessionId).copy(sleepRating = SleepRating.RATING_4)) }
        nav.popBackStack()
        await { (page.viewModel.getUiState() as TrackScreenState).let { it.getSessionSummary(it.getSelectedSession()) }?.sessionTrackData?.rating == 4 }
    }

    /** The page's goal part opens the daily goal list: a row's checkbox completes its goal, and a tap on the row opens it in the daily goal sheet. */
    @Test
    fun theGoalPartOpensTheDailyGoalList() {
        val (activity, track, sessionId) = openTrack()
        val goals = GlobalContext.get().get<DreamEntryRepository>()
        runBlocking { goals.set("Read a book", 0, sessionId, false) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        track.viewModel.onDailyGoalClicked(runBlocking { goals.getDailyGoal(sessionId) }!!.id, sessionId)
        await { host.navController.currentDestination?.id == R.id.daily_goal_list }
        val list = host.childFragmentManager.primaryNavigationFragment as DailyGoalListFragment
        val root = (list.requireView() as ViewGroup).getChildAt(0) as RootForTest
        await { root.measureAndLayoutForTest(); "Read a book" in texts(root.semanticsOwner.unmergedRootSemanticsNode) }
        val rows = nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { SemanticsActions.OnClick in it.config }
        rows.first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        await { runBlocking { goals.getDailyGoal(sessionId) }!!.completed }

        rows.first { "Read a book" in texts(it) }.config[SemanticsActions.OnClick].action!!()
        await { list.childFragmentManager.fragments.any { it is SettingsDialogFragment } }
        val sheet = list.childFragmentManager.fragments.single { it is SettingsDialogFragment }
        assertEquals(runBlocking { goals.getDailyGoal(sessionId) }!!.id, sheet.requireArguments().getLong("DAILY_GOAL_ID"))
    }

    /** A night with no goal: its goal prompt opens the daily goal sheet of that night, whose Done saves the goal and closes it. */
    @Test
    fun theGoalPromptOpensTheGoalSheetWhoseDoneSavesAndCloses() {
        val (activity, track, sessionId) = openTrack()
        track.viewModel.onDailyGoalClicked(null, sessionId)
        await { activity.supportFragmentManager.fragments.any { it is SettingsDialogFragment } }
        val sheet = activity.supportFragmentManager.fragments.single { it is SettingsDialogFragment } as SettingsDialogFragment
        sheet.viewModel.value.uiState.title.value = "Read two chapters"
        // The sheet's Done (ContentScreen's button).
        UpgradeScreenActions(sheet.viewModel.value, 4).invoke()
        await { !sheet.isAdded }
        await { runBlocking { GlobalContext.get().get<DreamEntryRepository>().getDailyGoal(sessionId) }?.text == "Read two chapters" }
    }

    /** The page's dream journal part shows the night's dream and opens the night's journal sheet (PelleRexFragment) with the dream's date. */
    @Test
    fun theJournalPartOpensTheNightsJournalSheet() {
        val (_, track, sessionId) = openTrack()
        val root = (track.requireView() as ViewGroup).getChildAt(0) as RootForTest
        runBlocking { GlobalContext.get().get<PelleRexRepository>().getJournalDao().save(PelleRex("Flying over the sea", "2023-11-14", 0, sleepSessionId = sessionId)) }
        await { root.measureAndLayoutForTest(); "Flying over the sea" in texts(root.semanticsOwner.unmergedRootSemanticsNode) }
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { SemanticsActions.OnClick in it.config && "Journaling this period" in texts(it) }
            .config[SemanticsActions.OnClick].action!!()
        await { track.parentFragmentManager.fragments.any { it is PelleRexFragment } }
        val sheet = track.parentFragmentManager.fragments.single { it is PelleRexFragment }
        assertEquals(sessionId, sheet.requireArguments().getLong("SleepSessionId"))
        // The sheet's title reads light on its dark fill.
        val sheetRoot = composeRoot(sheet.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
        await { "Dream journal" in texts(sheetRoot) }
        assertTrue(textColor(nodes(sheetRoot).last { texts(it) == listOf("Dream journal") }).luminance() > 0.5f)
        // The dream's date reads as the dream list writes it, not as stored.
        await { "Tuesday, November 14" in texts(sheetRoot) }
    }

    /** The Track tab opened on one stored night; the activity, the Track screen and the night's id. */
    private fun openTrack(): Triple<MainActivity, TrackFragment, Long> {
        // An earlier test's dropped main-looper messages would leave the page undrawn.
        reviveComposeMainDispatcher()
        val koin = GlobalContext.get()
        // A real night stored (paid, set here among the tests only: unpaid users are shown the demo nights, which have
        // no options).
        koin.get<SettingsStore>().hasSessions = true
        koin.get<PremiumStateManager>().updateStatus(ActivePremiumStatus(emptySet(), true))
        val sessionId = runBlocking {
            AppDatabaseDaoProvider(koin.get<AppDatabase>()).inactiveSessionDao().insert(SleepSession(
                referenceDate = 1_700_000_000_000L, utcOffset = 0.0, durationSeconds = 27_000.0,
                devicePlacement = DevicePlacement.entries.first(), mergeSessionState = MergeSessionState.entries.first(),
                adjustedYMD = 20231114,
            ))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_track)
        shadowOf(Looper.getMainLooper()).idle()
        val track = host.childFragmentManager.primaryNavigationFragment as TrackFragment
        await { (track.viewModel.getUiState() as? TrackScreenState)?.getSelectedSession() != null }
        assertEquals(sessionId, (track.viewModel.getUiState() as TrackScreenState).getSelectedSession()!!.sleepSessionId)
        return Triple(activity, track, sessionId)
    }
}
