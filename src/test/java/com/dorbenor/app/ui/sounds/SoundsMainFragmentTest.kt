/*
 * Two tests run the main activity on the Sounds tab. The first drives the tab's view model
 * directly: it checks navigation after card clicks, then the settings written by music toggles
 * before and after a paid status is pushed into PremiumStateManager. The second finds the sleep
 * aids duration text in the Compose semantics tree and clicks it. Every navigation check reads the
 * nav controller's current destination after idling the main looper.
 */
package com.dorbenor.app.ui.sounds

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
import app.settings.SettingsStore
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import testing.await
import testing.nodes
import testing.reviveComposeMainDispatcher

/** The Sounds tab's cards open the alarm sounds and, with no soundscape saved yet, a new soundscape; gentle awakening is turned on only when paid. */
@RunWith(RobolectricTestRunner::class)
class SoundsMainFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSoundsCardsOpenTheirScreensAndGentleAwakeningNeedsPremium() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_sounds)
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as SoundsMainFragment).viewModelLazy.value

        // Item index 2 leads to the alarm sounds; popBackStack returns to the tab for the next
        // step.
        viewModel.onItemClicked(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.alarm_sounds_settings, host.navController.currentDestination!!.id)
        host.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onCreateCustomSoundsClicked()
        // This navigation is not immediate: idle and wait up to 50 times 50 ms until the
        // destination leaves the Sounds tab.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (host.navController.currentDestination!!.id != R.id.navigation_sounds) break
            Thread.sleep(50)
        }
        assertEquals(R.id.edit_soundscape, host.navController.currentDestination!!.id)

        val settings = GlobalContext.get().get<SettingsStore>()
        // Without premium, turning item 1 on must leave gentle awakening off, and turning item 0
        // off keeps isLorsaZoEnabled false.
        viewModel.onItemMusicChanged(1, true)
        viewModel.onItemMusicChanged(0, false)
        assertFalse(settings.gentleAwakeningEnabled)
        assertFalse(settings.isLorsaZoEnabled)

        // Paid (set here among the tests only), the gentle awakening card turns it on.
        GlobalContext.get().get<PremiumStateManager>().updateStatus(ActivePremiumStatus(emptySet(), true))
        // The view model sees the paid status asynchronously; wait up to about one second for
        // premium to read true before toggling again.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.premium) break
            Thread.sleep(20)
        }
        viewModel.onItemMusicChanged(1, true)
        assertTrue(settings.gentleAwakeningEnabled)
    }
    /** A tap on the sleep aids card's duration (SoundsClickHandler2 kind 1) opens its duration options. */
    @Test
    fun theSleepAidsDurationOpensItsOptions() {
        reviveComposeMainDispatcher()
        // Set before the activity starts, so the first render already has the flag on.
        GlobalContext.get().get<SettingsStore>().isLorsaZoEnabled = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_sounds)
        var duration: SemanticsNode? = null
        // The Compose root sits somewhere under the fragment's view. Each pass walks the view tree
        // level by level (generateSequence stops at a level with no children), takes the first
        // RootForTest, lays it out, and looks for a text ending in " min".
        await {
            val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            val root = generateSequence(listOf(view)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
                .flatten().filterIsInstance<RootForTest>().first()
            root.measureAndLayoutForTest()
            duration = nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.endsWith(" min") } == true }
            duration != null
        }
        // Indexing the config with OnClick throws if the matched text node has no click action
        // itself.
        duration!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.options, host.navController.currentDestination!!.id)
    }
}
