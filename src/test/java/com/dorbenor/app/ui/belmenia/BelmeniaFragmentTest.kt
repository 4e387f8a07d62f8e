package com.dorbenor.app.ui.belmenia

import android.Manifest
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.ui.sleep.SleepFragment
import com.motionscape.belmenia.BelmeniaStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.reviveComposeMainDispatcher

/**
 * MainActivity's Belmenia tab shows BelmeniaFragment with its view model from the app's Koin: with the microphone
 * permission it starts in the graph's style with its music and overlays, and back while the overlays show leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class BelmeniaFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theBelmeniaTabStartsInTheGraphsStyleAndBackLeavesIt() {
        reviveComposeMainDispatcher()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateTo(R.id.navigation_belmenia)
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as BelmeniaFragment).viewModel
        assertEquals(BelmeniaStyle.MANDALA, viewModel.uiStateHolder.getTheme().style)
        assertEquals(BelmeniaStyle.MANDALA.themes, viewModel.uiStateHolder.categoryItems.value)
        assertTrue(viewModel.uiStateHolder.isOverlayVisible)
        // The music is on (the player itself prepares it on its own thread).
        assertTrue((viewModel.uiStateHolder.selectedCategory as androidx.compose.runtime.State<*>).value == true)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SleepFragment)
    }
}
