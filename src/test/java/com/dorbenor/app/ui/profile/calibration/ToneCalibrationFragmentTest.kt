/*
 * Stores a tone frequency, navigates the main activity's graph to the calibration screen and reads
 * its view model's state by reflection, then repeats with a frequency outside the list. The looper
 * idle after each navigate lets the screen and its view model come up before the state is read.
 */
package com.dorbenor.app.ui.profile.calibration

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.settings.SettingsStore
import calibration.CalibrationViewModel
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tone calibration screen opens from the graph on the stored tone; an unknown tone starts on the last one. */
@RunWith(RobolectricTestRunner::class)
class ToneCalibrationFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A delegated viewModel property keeps its Lazy in the private field viewModel$delegate;
     * reflection opens that field, and value creates or returns the CalibrationViewModel.
     */
    private fun viewModelOf(fragment: ToneCalibrationFragment) =
        (fragment.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<*>).value as CalibrationViewModel

    @Test
    fun calibrationStartsOnTheStoredToneOrTheLastOne() {
        val settings = GlobalContext.get().get<SettingsStore>()
        // Set before the activity is built and the screen opens, so the view model reads 17000
        // when it picks its starting index.
        settings.toneFrequency = 17000
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.tone_calibration)
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModelOf(host.childFragmentManager.primaryNavigationFragment as ToneCalibrationFragment).state
        // The selected tone is frequencies[frequencyIndex], which must equal the stored 17000.
        assertEquals(17000, state.frequencies[state.frequencyIndex.value])
        assertEquals(44100, state.sampleRate.value)

        // A value the test expects not to be among the listed frequencies, so the index falls back
        // to the last one, frequencies.size - 1.
        settings.toneFrequency = 12345
        // Popping first makes the next navigate create a new calibration screen that reads the
        // changed setting.
        host.navController.popBackStack()
        host.navController.navigate(R.id.tone_calibration)
        shadowOf(Looper.getMainLooper()).idle()
        val again = viewModelOf(host.childFragmentManager.primaryNavigationFragment as ToneCalibrationFragment).state
        assertEquals(again.frequencies.size - 1, again.frequencyIndex.value)
    }
}
