package app.compose

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.home2.Referrals
import app.settings.SettingsStore
import app.ui.dailywavescape.ScreenUpdateObserver
import com.dorbenor.app.R
import com.dorbenor.app.ui.sounds.SheetContent
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.textColor
import testing.texts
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

/**
 * The referral reminder sheet as the main screen shows it, with the app's Koin: it shows the referral screen of its view model, and the view
 * model's close event dismisses it; the home screen's referral banner opens it.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The home screen's referral banner (its Referrals event, ScreenUpdateObserver kind 4) opens the referral screen,
     * whose buttons say what they do, whose close button shows its icon and whose title reads light.
     */
    @Test
    fun theReferralBannerOpensTheReferralScreenWithWordedButtons() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = Fragment()
        activity.supportFragmentManager.beginTransaction().add(home, "home").commitNow()
        ScreenUpdateObserver(home, 4).onChanged(Referrals(false))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(ReferralFragment::class.java.name) as ReferralFragment
        val root = ((sheet.requireChild() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        val shown = texts(root)
        for (word in listOf(R.string.referral_screen_share_now, R.string.onboarding_not_now)) {
            assertTrue(shown.toString(), activity.getString(word) in shown)
        }
        assertTrue(nodes(root).any { activity.getString(R.string.navigation_close) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        // Its title reads light on the sheet's dark backdrop.
        assertTrue(textColor(nodes(root).last { texts(it) == listOf(activity.getString(R.string.referral_screen_title)) }).luminance() > 0.5f)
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

    /** Share now (with no OneLink template, AppsFlyer's long link) opens the share chooser with the invite text and link. */
    @Test
    fun shareNowSharesTheInviteTextWithItsLinkAndMarksItShared() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = SheetContent(9).invoke() as ReferralFragment
        sheet.show(activity.supportFragmentManager, "ReferralReminder")
        shadowOf(Looper.getMainLooper()).idle()
        val root = ((sheet.requireChild() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        nodes(root).last { activity.getString(R.string.referral_screen_share_now) in texts(it) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith(activity.getString(R.string.referral_share_text) + "\nhttps://") && "af_referrer_uid=" in text)
        assertTrue(GlobalContext.get().get<SettingsStore>().referralsLinkShared)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ReferralReminder"))
    }
}
