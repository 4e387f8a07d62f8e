/*
 * Drives MainActivity to its Belmenia tab and checks BelmeniaFragment through its view model's
 * state holder. openBelmenia grants the microphone permission, builds the activity and navigates,
 * then returns the activity and its nav host. The current fragment is read as the nav host's
 * primary navigation fragment. tap finds a clickable Compose node by its exact text in the
 * unmerged semantics tree, runs its click action and idles the main looper so that state updates
 * and posted work have run before the test asserts.
 */
package com.dorbenor.app.ui.belmenia

import android.Manifest
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.ui.sleep.SleepFragment
import com.motionscape.belmenia.BelmeniaStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.texts

/**
 * MainActivity's Belmenia tab shows BelmeniaFragment with its view model from the app's Koin: with the microphone
 * permission it starts in the graph's style with its music and overlays, and back while the overlays show leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class BelmeniaFragmentTest {

    /**
     * Runs after each test, because MainActivity's app object starts Koin again for every test.
     */
    @After
    fun tearDown() {
        // Koin is a global singleton; without stopping it, the next test's start would fail.
        stopKoin()
    }

    @Test
    fun theBelmeniaTabStartsInTheGraphsStyleAndBackLeavesIt() {
        val (activity, host) = openBelmenia()
        // After navigating, the nav host's primary navigation fragment is the destination being
        // shown.
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as BelmeniaFragment).viewModel
        assertEquals(BelmeniaStyle.MANDALA, viewModel.uiStateHolder.getTheme().style)
        assertEquals(BelmeniaStyle.MANDALA.themes, viewModel.uiStateHolder.categoryItems.value)
        // Right after the screen opens, the overlays are visible; a later test checks that they
        // hide after two seconds.
        assertTrue(viewModel.uiStateHolder.isOverlayVisible)
        // The music is on (the player itself prepares it on its own thread).
        assertTrue((viewModel.uiStateHolder.selectedCategory as androidx.compose.runtime.State<*>).value == true)

        activity.onBackPressedDispatcher.onBackPressed()
        // Idling lets the back press pop the navigation stack before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Leaving Belmenia lands on the sleep screen.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SleepFragment)
    }

    @Test
    fun tappingLikeStoresTheShownThemeAsLikedAndTappingAgainRemovesIt() {
        val fragment = openBelmenia().second.childFragmentManager.primaryNavigationFragment as BelmeniaFragment
        val viewModel = fragment.viewModel
        // The theme id is read before tapping, so the same theme is checked after each toggle.
        val themeId = viewModel.uiStateHolder.getTheme().theme.id

        // The like button's label is "Not liked" until it is tapped and "Liked" afterwards, so the
        // two taps find it under different texts.
        tap(fragment, "Not liked")
        assertTrue(themeId in viewModel.settings.wavescapes.likedThemeKeys)
        // The loading flag goes up with the like and comes down with the unlike, in step with the
        // stored key.
        assertTrue(viewModel.uiStateHolder.loading.value)
        tap(fragment, "Liked")
        assertFalse(themeId in viewModel.settings.wavescapes.likedThemeKeys)
        assertFalse(viewModel.uiStateHolder.loading.value)
    }

    @Test
    fun tappingTheThemesNameGoesOnToTheStylesNextTheme() {
        val fragment = openBelmenia().second.childFragmentManager.primaryNavigationFragment as BelmeniaFragment
        val state = fragment.viewModel.uiStateHolder
        val themes = BelmeniaStyle.MANDALA.themes
        // The theme's name is labelled as the style's analytics name, " / ", and the theme's
        // analytics name, so the first theme shows "MANDALA-name / theme0-name".
        tap(fragment, BelmeniaStyle.MANDALA.analyticsName + " / " + themes[0].analyticsName())
        // Tapping the name of themes[0] must move the state to themes[1], the next theme in the
        // style's list.
        assertEquals(themes[1], state.getTheme().theme)
    }

    @Test
    fun theOverlaysHideTwoSecondsAfterTheyShow() {
        val state = (openBelmenia().second.childFragmentManager.primaryNavigationFragment as BelmeniaFragment).viewModel.uiStateHolder
        assertTrue(state.isOverlayVisible)

        // Idling the looper's clock 2100 ms goes just past the two-second delay, so a timer
        // shorter than 2.1 s passes this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertFalse(state.isOverlayVisible)
    }

    /** MainActivity (microphone allowed) on its Belmenia tab, and its navigation host. */
    private fun openBelmenia(): Pair<MainActivity, NavHostFragment> {
        // Compose needs this main dispatcher in place before the activity builds its Compose
        // views.
        reviveComposeMainDispatcher()
        // The permission is granted before the activity is built, so the fragment finds the
        // microphone allowed when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateTo(R.id.navigation_belmenia)
        // Idling runs the navigation transaction, so the Belmenia fragment is in place when the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
    }

    private fun tap(fragment: BelmeniaFragment, label: String) {
        // A ComposeView's first child is the Compose owner that implements RootForTest; its
        // unmerged tree keeps each node's own texts separate.
        val root = ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        // The node must both be clickable and show exactly the label as its only text, so a parent
        // that merely contains the label is not picked.
        nodes(root).first { SemanticsActions.OnClick in it.config && texts(it) == listOf(label) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Idling runs the recomposition and any work the click posted, so the state is settled
        // when the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
