/*
 * Adds the manual tests screen to a bare activity, reads its Compose texts, changes one setting
 * and reads them again. Each idle advances the main looper's clock by one second, so pending and
 * delayed work runs before the texts are read.
 */
package com.dorbenor.app.ui.profile.test

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.settings.SettingsStore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.reviveComposeMainDispatcher
import java.util.concurrent.TimeUnit
import testing.texts

/** The manual tests screen, with the settings from the app's Koin: it shows the last setting that changed. */
@RunWith(RobolectricTestRunner::class)
class ManualTestsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theScreenShowsTheLatestSettingChange() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ManualTestsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // A lambda, so the root is fetched again after each change instead of an old node being
        // reused.
        val root = { ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode }
        // Before any change, the screen shows null as the latest change.
        assertTrue(texts(root()).toString(), texts(root()).any { it.startsWith("LatestSettingsChange:'null'") })

        (fragment.settings as SettingsStore).debugIsOverlayVisible = true
        // Setting the flag on the fragment's own SettingsStore must be reported as the latest
        // change.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Only the prefix is checked, so whatever follows the @ may differ between runs.
        assertTrue(texts(root()).toString(), texts(root()).any { it.startsWith("LatestSettingsChange:'debugIsOverlayVisible' @ ") })
    }
}
