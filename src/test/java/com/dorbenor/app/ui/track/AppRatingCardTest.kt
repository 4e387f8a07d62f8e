/*
 * Checks that the Track tab's rating card, once its prompt is due, walks from the first question
 * to the store question and then closes on "No, thanks". The test seeds state before the activity
 * exists: the settings, the premium status and one stored night must all be in place before
 * MainActivity is built and the Track tab is opened. It reads the screen through Compose semantics
 * nodes, lays the tree out by hand before each read, and invokes click actions directly. It waits
 * with the shared await helper until the view model's rating state reaches each stage.
 */
package com.dorbenor.app.ui.track

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
import app.database.SleepSession
import app.premium.AppDatabaseDaoProvider
import app.settings.SettingsStore
import app.track.TrackScreenState
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.texts
import testing.await

/** Once enough nights are recorded, the Track tab asks whether the app is liked; the answers move the card on. */
@RunWith(RobolectricTestRunner::class)
class AppRatingCardTest {

    @After
    fun tearDown() {
        // Koin is already running before any activity is built (the test reads GlobalContext
        // first), so stopping it here clears the global context for the next test's start.
        stopKoin()
    }

    @Test
    fun theRatingCardAsksAndANoThanksPutsTheNextAskThirtyNightsLater() {
        reviveComposeMainDispatcher()
        // The same Koin singletons the app uses, so values set here are the ones the Track screen
        // later reads.
        val koin = GlobalContext.get()
        val settings = koin.get<SettingsStore>()
        // One real night stored (paid, set here among the tests only), and the card due after one night.
        settings.hasSessions = true
        // A threshold of 1 with one night stored makes the card due on the first load.
        settings.sessionsForNextRatingPrompt = 1
        koin.get<PremiumStateManager>().updateStatus(ActivePremiumStatus(emptySet(), true))
        runBlocking {
            // The DAO insert is a suspend call, so it runs inside runBlocking and the night is
            // stored before the activity starts loading.
            AppDatabaseDaoProvider(koin.get<AppDatabase>()).inactiveSessionDao().insert(SleepSession(
                referenceDate = 1_700_000_000_000L, utcOffset = 0.0, durationSeconds = 27_000.0,
                devicePlacement = DevicePlacement.entries.first(), mergeSessionState = MergeSessionState.entries.first(),
                adjustedYMD = 20231114,
            ))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_track)
        // Idling the main looper runs the navigation transaction, so the primary navigation
        // fragment below is the Track screen and not the previous tab.
        shadowOf(Looper.getMainLooper()).idle()
        val track = host.childFragmentManager.primaryNavigationFragment as TrackFragment
        // The safe cast yields null until the view model has published its loaded state, so checks
        // can poll it before the load finishes.
        val state = { track.viewModel.getUiState() as? TrackScreenState }
        // The tree is measured and laid out on every call, because its rows exist only after
        // layout, and Robolectric never runs the draw that would trigger it.
        val root = { (composeView(track.requireView()).getChildAt(0) as RootForTest).apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode }
        // A button matches only when it has a click action and its texts are exactly the one
        // string, which keeps it from matching a larger node that merely contains the text.
        val button = { text: Int ->
            nodes(root()).firstOrNull { SemanticsActions.OnClick in it.config && texts(it) == listOf(activity.getString(text)) }
        }

        // Main: "Yes!" moves on to the store question.
        await { button(R.string.app_rating_main_positive) != null }
        assertEquals(TrackUiState.AppRatingState.Main, state()!!.appRatingState.value)
        // Invoking the semantics click action runs the same handler a tap would, without any touch
        // injection.
        button(R.string.app_rating_main_positive)!!.config[SemanticsActions.OnClick].action!!.invoke()
        await { state()!!.appRatingState.value == TrackUiState.AppRatingState.Liked }

        // Liked: "No, thanks" closes the card and asks again 30 nights later.
        await { button(R.string.app_rating_later_negative) != null }
        button(R.string.app_rating_later_negative)!!.config[SemanticsActions.OnClick].action!!.invoke()
        await { state()!!.appRatingState.value == TrackUiState.AppRatingState.None }
        // One night is stored and the threshold was 1, so the next prompt landing thirty nights
        // later reads 31.
        assertEquals(31, settings.sessionsForNextRatingPrompt)
        // With the card closed, its buttons leave the tree, so the wait ends once no node carries
        // this label.
        await { button(R.string.app_rating_later_positive) == null }
    }

    /**
     * Searches depth-first for the first ComposeView. runCatching turns a leaf that is not a
     * ViewGroup, or a subtree with no ComposeView, into null so the search moves on to the next
     * child. At the top level, a failure still throws.
     */
    private fun composeView(view: View): ComposeView =
        view as? ComposeView ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { composeView(view.getChildAt(it)) }.getOrNull()
        }
}
