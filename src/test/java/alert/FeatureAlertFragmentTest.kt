package alert

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.dorbenor.app.ui.discover.DiscoverItem
import app.discover.DiscoverViewModel
import app.core.FeatureAlertOverlay
import app.main.screen.OverlayState
import com.dorbenor.app.ui.featurealert.FeatureAlertPage
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.ui.discover.DiscoverFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.textColor
import testing.texts

/** Discover's feature cards open their alerts (their titles light on the gradient); an alert's button closes the sheet and opens its feature. */
@RunWith(RobolectricTestRunner::class)
class FeatureAlertFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theDreamJournalAlertsButtonOpensTheJournal() {
        assertEquals(R.id.dream_journal_list, tapAlertButton(DiscoverItem.DREAM_JOURNAL, R.string.alert_dream_journal_button))
    }

    /** As the sounds hub's button does: with no soundscape saved, "Make a soundscape" opens the mixer, not the empty list. */
    @Test
    fun theSoundscapesAlertsButtonOpensTheMixerWhileNoneIsSaved() {
        assertEquals(R.id.edit_soundscape, tapAlertButton(DiscoverItem.CUSTOM_SOUNDSCAPES, R.string.alert_custom_soundscapes_button))
    }

    /** The recordings beta alert, which the main screen's overlay shows a premium sleeper: "Turn on recordings" opens their settings. */
    @Test
    fun theRecordingsBetaAlertsButtonOpensTheRecordingsSettings() {
        assertEquals(R.id.sound_recordings_settings, tapAlertButton(null, R.string.alert_sound_recordings_beta_button))
    }

    /**
     * Opens [item]'s alert from Discover (with no item, the recordings beta alert as the main screen's overlay), taps its
     * [button] and gives the destination that the app shows once the sheet is gone.
     */
    private fun tapAlertButton(item: DiscoverItem?, button: Int): Int {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_discover)
        shadowOf(Looper.getMainLooper()).idle()
        val discover = host.childFragmentManager.primaryNavigationFragment as DiscoverFragment
        if (item != null) (discover.viewModel.value as DiscoverViewModel).onItemClick(item)
        else activity.mainViewModel.outEvent.postValue(OverlayState(FeatureAlertOverlay(FeatureAlertPage.SOUND_RECORDINGS_BETA)))
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag(FeatureAlertFragment::class.java.name) as FeatureAlertFragment
        val compose = composeViewIn(sheet.requireView()).getChildAt(0) as RootForTest
        compose.measureAndLayoutForTest()
        // The alert's title reads light on its gradient.
        val titles = FeatureAlertPage.entries.map { activity.getString(it.titleRes) }
        assertTrue(textColor(nodes(compose.semanticsOwner.unmergedRootSemanticsNode).last { texts(it).singleOrNull() in titles }).luminance() > 0.5f)
        val tap = nodes(compose.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && activity.getString(button) in texts(it) }
        tap.config[SemanticsActions.OnClick].action!!.invoke()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!sheet.isAdded && host.navController.currentDestination!!.id != R.id.navigation_discover) break
            Thread.sleep(20)
        }
        assertFalse(sheet.isAdded)
        return host.navController.currentDestination!!.id
    }

    private fun composeViewIn(view: View): ComposeView =
        if (view is ComposeView) view else (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { composeViewIn(view.getChildAt(it)) }.getOrNull() }
}
