package app.home2

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.NavHostFragment
import app.alarm3.AlarmSnoozeWindow
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.ui.dialog.BaseBottomSheetDialogFragment
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.ui.night.NightScreenActivity
import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet
import com.dorbenor.app.ui.placement.PlacementBottomSheet
import com.dorbenor.app.ui.placement.PlacementUiState
import com.dorbenor.app.ui.renlefen.RenleFenBottomSheet
import com.dorbenor.app.ui.sleep.SleepFragment
import dialogs.InfoDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes
import theme.ScreenColors

@RunWith(RobolectricTestRunner::class)
class StartSleepSessionViewModel2Test {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(millis: Long = 10_000L, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20L)
        }
    }

    /** The colour of the first text that [sheet]'s Compose content draws. */
    private fun titleColour(sheet: BaseBottomSheetDialogFragment): Color {
        val root = ((sheet.requireChild() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        val layouts = mutableListOf<TextLayoutResult>()
        nodes(root).first { it.config.contains(SemanticsActions.GetTextLayoutResult) }.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.single().layoutInput.style.color
    }

    /**
     * The home screen's Sleep button, after a visit to the Track tab, runs MainActivity's start flow: the mic sheet ("Not
     * now"), the placement sheet (the mattress picked), its warning (OK closes it), the notes sheet, then the night screen.
     * On the way the notes sheet's showing is stamped, and the start clears the last night's snooze.
     */
    @Test
    fun sleepOnTheHomeScreenGoesThroughTheSheetsToTheNight() {
        val settings = GlobalContext.get().get<SleepSoundSource>() as SettingsStore
        settings.soundRecordingsEnabled = false
        settings.devicePlacement = DevicePlacement.SIDE_TABLE
        settings.alarmSnoozeWindow = AlarmSnoozeWindow(1L, 7)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A visit to the Track tab, which listens for the notes sheet's result while it lives.
        activity.navigateTo(R.id.navigation_track)
        waitFor(1_000L) { false }
        activity.navigateTo(R.id.navigation_sleep)
        waitFor(1_000L) { false }
        val fragments = activity.supportFragmentManager
        val host = fragments.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as SleepFragment).uiState.value.eventHandler.onSleepClicked()

        waitFor { fragments.findFragmentByTag("MicPermissionBottomSheet") != null }
        val mic = fragments.findFragmentByTag("MicPermissionBottomSheet") as MicPermissionBottomSheet
        // Each sheet's title takes the theme's light text colour on the sheet's dark background.
        assertEquals(ScreenColors().textPrimary, titleColour(mic))
        mic.viewModel.onNotNowClick()
        waitFor { fragments.findFragmentByTag("PlacementBottomSheet") != null }
        assertEquals(ScreenColors().textPrimary, titleColour(fragments.findFragmentByTag("PlacementBottomSheet") as PlacementBottomSheet))
        val placement = (fragments.findFragmentByTag("PlacementBottomSheet") as PlacementBottomSheet).viewModelLazy.value
        placement.placementState.a.intValue = PlacementUiState.Placement.MATTRESS.ordinal
        placement.onConfirmClicked()

        val warning = { fragments.findFragmentByTag("MattressWarningDialog") as InfoDialog? }
        waitFor { warning()?.view != null }
        // The warning's title and body read against the dialog's dark container (contrast of at least 4.5).
        val shown = warning()!!.requireView()
        val card = (shown.findViewById<View>(R.id.container)!!.background as ColorDrawable).color
        for (text in listOf(R.id.title, R.id.bodyText)) {
            assertTrue(ColorUtils.calculateContrast(shown.findViewById<TextView>(text)!!.currentTextColor, card) >= 4.5)
        }
        warning()!!.requireView().findViewById<Button>(R.id.button1)!!.performClick()
        waitFor { fragments.findFragmentByTag("RenleFenBottomSheet") != null }
        assertNull(warning())
        (fragments.findFragmentByTag("RenleFenBottomSheet") as RenleFenBottomSheet).dismiss()

        waitFor { activity.isFinishing }
        assertEquals(NightScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(settings.lastViewedRenleFen > 0L)
        assertNull(settings.alarmSnoozeWindow)
    }
}
