package app.compose

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dorbenor.app.ui.sounds.SheetContent
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The referral reminder sheet as the main screen shows it, with the app's Koin: it shows the referral screen of its view model, and the view
 * model's close event dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun closeDismissesTheSheet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = SheetContent(9).invoke() as ReferralFragment
        sheet.show(activity.supportFragmentManager, "ReferralReminder")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isAdded)

        sheet.viewModel.value.onCloseClicked()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("ReferralReminder"))
    }
}
