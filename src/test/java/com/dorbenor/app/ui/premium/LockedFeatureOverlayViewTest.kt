/*
 * Opens the log screen in a bare activity, finds the locked-feature overlay's button in its
 * Compose semantics tree and clicks it, then reads the upgrade sheet that the click shows. The
 * main looper is idled after the fragment is added and again after the click, so the view and the
 * sheet's transaction exist before they are read.
 */
package com.dorbenor.app.ui.premium

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.theme2.Trends
import app.upgrade.UpgradeBottomSheet
import com.dorbenor.app.ui.log.LogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes

/** The Trends tab's locked-feature overlay: its button opens the upgrade sheet for the Trends origin. */
@RunWith(RobolectricTestRunner::class)
class LockedFeatureOverlayViewTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so that the next test can start a fresh one.
        stopKoin()
    }

    @Test
    fun theLockedTrendsOverlayOpensTheUpgradeSheet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val log = LogFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, log).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val overlay = log.requireView().findViewById<LockedFeatureOverlayView>(com.dorbenor.app.R.id.lockedFeatureOverlay)!!
        // The overlay's first child is a ComposeView, and that view's first child is the Compose
        // root whose semantics tree is walked here.
        val compose = (overlay.getChildAt(0) as ComposeView).getChildAt(0) as RootForTest
        // The first node with a click action is taken as the button, so any clickable node placed
        // earlier in the tree would be picked instead.
        val button = nodes(compose.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet is looked up by the tag "overlay" in the activity's own fragment manager, and
        // the cast fails if the click showed nothing there.
        val sheet = activity.supportFragmentManager.findFragmentByTag("overlay") as UpgradeBottomSheet
        assertEquals(Trends.INSTANCE.key, sheet.getViewModel().screenOriginKey)
    }
}
