/*
 * Sets the tone values in the Koin SettingsStore before the main activity starts, then opens the
 * tone settings destination. It reads the Compose texts through a local shown(), which idles the
 * looper and lays out the root on each call. The same store is then changed while the screen is
 * open. Finally the sound check view model's dismiss is checked to pop back to the destination
 * recorded before navigating.
 */
package com.dorbenor.app.ui.settings.tone

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.settings.SettingsStore
import app.sleep.soundcheck.SoundCheckViewModel
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.reviveComposeMainDispatcher
import testing.texts

/** The tone settings show the tone that the finished sound check chose, follow a changed tone, and done closes them. */
@RunWith(RobolectricTestRunner::class)
class ToneSettingsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theChosenToneShowsAndFollowsTheSettingAndDoneCloses() {
        reviveComposeMainDispatcher()
        val settings = GlobalContext.get().get<SettingsStore>()
        // Marks tone onboarding as finished; 19500 is the value that the first assertion expects
        // in the formatted string.
        settings.hasFinishedToneOnboarding = true
        settings.toneFrequency = 19500
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // Records the starting destination so that the return to it can be checked after dismiss.
        val start = host.navController.currentDestination!!.id
        host.navController.navigate(R.id.tone_settings)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as ToneSettingsFragment
        fun shown(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            val root = (fragment.requireView() as ComposeView).getChildAt(0) as RootForTest
            root.measureAndLayoutForTest()
            return texts(root.semanticsOwner.unmergedRootSemanticsNode)
        }
        assertTrue(shown().toString(), activity.getString(R.string.tone_settings_current, 19500) in shown())

        settings.toneFrequency = 17000
        // The screen picks up the new value asynchronously: up to 50 checks 20 ms apart, about one
        // second, before the assertion.
        for (i in 0 until 50) if (activity.getString(R.string.tone_settings_current, 17000) in shown()) break else Thread.sleep(20)
        assertTrue(shown().toString(), activity.getString(R.string.tone_settings_current, 17000) in shown())

        (fragment.viewModel as SoundCheckViewModel).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(start, host.navController.currentDestination!!.id)
    }
}
