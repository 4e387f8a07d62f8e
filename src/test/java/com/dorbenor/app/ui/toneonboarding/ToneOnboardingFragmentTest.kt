package com.dorbenor.app.ui.toneonboarding

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import app.screens.BelmeniaAllDoneScreen
import app.screens.MattressPlacementScreen
import app.screens.ResultScreen
import app.screens.SummaryScreen
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.model.ToneSettingsItem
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

/**
 * The tone pages ask whether the tone is heard (their question shown), answered on the labelled buttons; Continue and an age
 * store the tone found; the mattress page's button picks the mattress and shows the result.
 */
@RunWith(RobolectricTestRunner::class)
class ToneOnboardingFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theTonePagesAskAndTheMattressButtonPicksTheMattress() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.tone_onboarding)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as ToneOnboardingFragment
        val viewModel = fragment.viewModelLazy.value
        fun root(): RootForTest {
            shadowOf(Looper.getMainLooper()).idle()
            val root = (fragment.requireView() as ComposeView).getChildAt(0) as RootForTest
            root.measureAndLayoutForTest()
            return root
        }
        val question = activity.getString(R.string.sound_check_can_you_hear)
        assertTrue(texts(root().semanticsOwner.unmergedRootSemanticsNode).toString(),
            question in texts(root().semanticsOwner.unmergedRootSemanticsNode))
        // The question's panel is drawn with the flag that the shown frequency page sets as its visibility.
        assertTrue(viewModel.uiState.isTransitioning.value)
        fun tap(label: String) {
            nodes(root().semanticsOwner.unmergedRootSemanticsNode).first { SemanticsActions.OnClick in it.config && texts(it) == listOf(label) }
                .config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // "No" is on its button: a tap there answers that the first tone isn't heard, which leads to all done.
        tap("No")
        assertEquals(BelmeniaAllDoneScreen.BELMENIA_ALL_DONE, viewModel.uiState.currentScreen)
        // Continue asks the age; an age stores the tone not heard and ends the tone onboarding.
        tap(activity.getString(R.string.sheets_button_continue))
        tap(activity.getString(R.string.sound_check_age_group, 35))
        assertEquals(SummaryScreen, viewModel.uiState.currentScreen)
        val settings = GlobalContext.get().get<SleepSoundSource>() as SettingsStore
        assertEquals(ToneSettingsItem.Low.frequency, settings.toneFrequency)
        assertTrue(settings.hasFinishedToneOnboarding)

        viewModel.navigateTo(MattressPlacementScreen)
        val label = activity.getString(R.string.sound_check_place_on_mattress)
        val button = nodes(root().semanticsOwner.unmergedRootSemanticsNode)
            .first { SemanticsActions.OnClick in it.config && label in texts(it) }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ToneSettingsItem.Mattress, viewModel.latestToneItem)
        assertEquals(ResultScreen, viewModel.uiState.currentScreen)
    }
}
