package app.lanrilin

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dream journal sheet of one sleep session, with the app's Koin: its view model is built for the session that the
 * sheet's arguments name (SwitchedSupplier kind 17), and the view model's events act on the sheet (SwitchFunction1
 * kind 16): "close" dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
class PelleRexFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSheetShowsItsSessionAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = PelleRexFragment()
        sheet.arguments = bundleOf("SleepSessionId" to 42L)
        sheet.show(activity.supportFragmentManager, "PelleRexBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()

        val viewModel = sheet.viewModel.value
        assertEquals(42L, viewModel.sleepSessionId)
        assertTrue(sheet.isAdded)

        viewModel.onDismissClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("PelleRexBottomSheet"))
    }
}
