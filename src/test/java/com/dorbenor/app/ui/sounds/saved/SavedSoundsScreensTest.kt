/*
 * Smoke tests that add each screen to a bare FragmentActivity and look for its heading among the
 * texts of its Compose semantics, with Koin stopped after each test.
 */
package com.dorbenor.app.ui.sounds.saved

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorbenor.app.ui.sounds.lorsazo.LorsaZoFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.texts

/** The saved custom sounds screen and the sleep aids picker start with their view models from the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class SavedSoundsScreensTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * commitNow attaches the fragment at once, and one idle of the main looper lets its first
     * composition run. The view is taken to be a ComposeView whose first child is the Compose
     * root.
     */
    private fun shown(fragment: Fragment): List<String> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val root = ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        return texts(root)
    }

    @Test
    fun savedSoundsShowTheirTitleAndEditControl() {
        val texts = shown(SavedCustomSoundsFragment())
        // Both the title and the Edit control must show; on failure the message lists every text
        // found.
        assertTrue(texts.toString(), "Custom sounds" in texts && "Edit" in texts)
    }

    @Test
    fun sleepAidsShowTheirCategories() {
        // Navigation hands the destination its default arguments (category Originals).
        val texts = shown(LorsaZoFragment().apply { arguments = android.os.Bundle() })
        assertTrue(texts.toString(), "Sleep aids" in texts)
    }
}
