/*
 * Checks the referral alert and the sharing of the invite link. The first test creates the alert
 * through SheetContent, shows it in a bare AppCompatActivity and reads SettingsStore from the
 * global Koin. Showing the alert sets referralsAlertShown, and closing it through its view model
 * dismisses it without setting referralsLinkShared. The second test gives DeepLinkListener2 a null
 * response and then a link, and inspects what activities it starts.
 */
package app.referral

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.link.DeepLinkListener2
import app.settings.SettingsStore
import com.dorbenor.app.ui.sounds.SheetContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The referral alert as the main screen shows it, and the sharing of its generated invite link.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralAlertFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theShownAlertIsMarkedShownAndCloseDismissesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = GlobalContext.get().get<SettingsStore>()
        // The cast fails unless SheetContent(8) produces a ReferralAlertFragment.
        val alert = SheetContent(8).invoke() as ReferralAlertFragment
        alert.show(activity.supportFragmentManager, "referral")
        // Idling runs the pending fragment transaction, and only after that must the shown flag be
        // set.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.referralsAlertShown)

        (alert.viewModelLazy.value as ReferralAlertViewModel).onCloseClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(settings.referralsLinkShared)
        assertFalse(alert.isAdded)
    }

    @Test
    fun theGeneratedInviteLinkIsSharedWithItsTextAndNoLinkSharesNothing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A null link must start no activity at all.
        DeepLinkListener2(activity, "Sleep better").onResponse(null)
        assertNull(shadowOf(activity).nextStartedActivity)

        DeepLinkListener2(activity, "Sleep better").onResponse("https://link.example/abc")
        // A link starts a chooser that wraps a send intent. Its text is the message, a newline,
        // then the link.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // EXTRA_INTENT is read with the untyped getParcelableExtra, which is deprecated, so the
        // warning is suppressed.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Sleep better\nhttps://link.example/abc", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
