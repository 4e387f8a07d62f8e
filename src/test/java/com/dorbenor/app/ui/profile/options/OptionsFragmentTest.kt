/*
 * Stores a five-minute gentle awakening duration, opens the gentle awakening screen through the
 * main activity's graph and starts its duration click on the view model. That must open the
 * options screen, whose rows are checked from the stored value; clicking the ten-minute row
 * through the Compose semantics tree must store it and return to the gentle awakening screen.
 */
package com.dorbenor.app.ui.profile.options

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import app.settings.SettingsStore
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import app.settings2.MixerViewModel
import com.dorbenor.app.model.GentleAwakeningDuration
import com.dorbenor.app.ui.model.TitledUiItem
import com.dorbenor.app.ui.sounds.gentleawakening.GentleAwakeningFragment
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
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.texts

/** The gentle awakening timer button opens the duration options; a tapped row is stored as the setting and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class OptionsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aChosenGentleAwakeningDurationIsStoredAndTheScreenCloses() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = GlobalContext.get().get<SettingsStore>()
        // Set before the screen opens, so the options list marks this duration as checked.
        settings.gentleAwakeningDuration = GentleAwakeningDuration.MINS_5
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.gentle_awakening_settings)
        shadowOf(Looper.getMainLooper()).idle()
        val gentleAwakening = host.childFragmentManager.primaryNavigationFragment as GentleAwakeningFragment

        ((gentleAwakening.viewModel as Lazy<*>).value as MixerViewModel).onDurationClicked()
        // Lets the navigation started by onDurationClicked finish before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.options, host.navController.currentDestination!!.id)
        val options = host.childFragmentManager.primaryNavigationFragment as OptionsFragment
        // The options view model's secondary state holds the rows, read here as a plain list.
        val rows = options.viewModel.value.state.secondary.value as List<*>
        // Three rows with only the first checked: with MINS_5 stored, the first row stands for
        // five minutes.
        assertEquals(listOf(true, false, false), rows.map { (it as TitledUiItem).isChecked })
        val root = ((options.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        // The screen's texts are the failure message, and both labels must be among them.
        assertTrue(texts(root).toString(), "Gentle awakening" in texts(root) && "10 mins" in texts(root))

        // Clicks the first clickable node whose texts include "10 mins".
        nodes(root).first { "10 mins" in texts(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(GentleAwakeningDuration.MINS_10, settings.gentleAwakeningDuration)
        // After the choice the options screen closes, leaving the gentle awakening screen current.
        assertEquals(R.id.gentle_awakening_settings, host.navController.currentDestination!!.id)
    }
}
