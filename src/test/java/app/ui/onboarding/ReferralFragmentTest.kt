package app.ui.onboarding

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.settings.SettingsStore
import com.dorbenor.app.ui.sounds.SheetContent
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The referral success sheet as the main screen shows it for a pending referral start: shown once, and close dismisses it. */
@RunWith(RobolectricTestRunner::class)
class ReferralFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theShownSheetEndsThePendingStartAndCloseDismissesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = GlobalContext.get().get<SettingsStore>()
        settings.referralsStartPending = true
        val sheet = SheetContent(7).invoke() as ReferralFragment
        sheet.show(activity.supportFragmentManager, "referralSuccess")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isAdded)
        assertFalse(settings.referralsStartPending)

        sheet.viewModelLazy.value.onCloseClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }
}
