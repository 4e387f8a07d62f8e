package app.home2

import android.os.Looper
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import app.settings.SettingsStore
import app.settings.SleepSoundSource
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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    /**
     * The home screen's Sleep button, after a visit to the Track tab, runs MainActivity's start flow: the mic sheet ("Not
     * now"), the placement sheet (the mattress picked), its warning (OK closes it), the notes sheet, then the night screen.
     */
    @Test
    fun sleepOnTheHomeScreenGoesThroughTheSheetsToTheNight() {
        val settings = GlobalContext.get().get<SleepSoundSource>() as SettingsStore
        settings.soundRecordingsEnabled = false
        settings.devicePlacement = DevicePlacement.SIDE_TABLE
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
        (fragments.findFragmentByTag("MicPermissionBottomSheet") as MicPermissionBottomSheet).viewModel.onNotNowClick()
        waitFor { fragments.findFragmentByTag("PlacementBottomSheet") != null }
        val placement = (fragments.findFragmentByTag("PlacementBottomSheet") as PlacementBottomSheet).viewModelLazy.value
        placement.placementState.a.intValue = PlacementUiState.Placement.MATTRESS.ordinal
        placement.onConfirmClicked()

        val warning = { fragments.findFragmentByTag("MattressWarningDialog") as InfoDialog? }
        waitFor { warning()?.view != null }
        warning()!!.requireView().findViewById<Button>(R.id.button1)!!.performClick()
        waitFor { fragments.findFragmentByTag("RenleFenBottomSheet") != null }
        assertNull(warning())
        (fragments.findFragmentByTag("RenleFenBottomSheet") as RenleFenBottomSheet).dismiss()

        waitFor { activity.isFinishing }
        assertEquals(NightScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
