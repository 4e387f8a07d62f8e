package app.ui.onboarding

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.startup.InitializationProvider
import app.alarm4.PremiumStateManager
import app.billing3.PaywallDialogs
import app.settings.SettingsStore
import com.dorbenor.app.ui.sounds.SheetContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.await
import testing.composeRoot
import testing.nodes
import testing.textColor
import testing.texts
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions

/**
 * The referral success sheet as the main screen shows it for a pending referral start: shown once, it starts the free
 * period (premium with the referral's end, for 14 days), and close dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralFragmentTest {

    private lateinit var controller: ActivityController<AppCompatActivity>

    @After
    fun tearDown() {
        // The process lifecycle lives as long as the JVM: it goes back to stopped, so that later tests see no start.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        stopKoin()
    }

    @Test
    fun theShownSheetStartsTheFreePeriodAndCloseDismissesIt() {
        // Android creates the manifest's startup provider (the process lifecycle, whose resumes tick the free period)
        // as the process starts; under Robolectric the test does.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val settings = GlobalContext.get().get<SettingsStore>()
        settings.referralsStartPending = true
        settings.hasSessions = true
        val sheet = SheetContent(7).invoke() as ReferralFragment
        sheet.show(activity.supportFragmentManager, "referralSuccess")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isAdded)
        assertFalse(settings.referralsStartPending)
        // Its title reads light on the sheet's dark fill.
        val compose = composeRoot(sheet.requireView())!!
        compose.measureAndLayoutForTest()
        val title = nodes(compose.semanticsOwner.unmergedRootSemanticsNode).first { texts(it) == listOf("Your invite worked") && SemanticsActions.GetTextLayoutResult in it.config }
        assertTrue(textColor(title).luminance() > 0.5f)
        val premium = GlobalContext.get().get<PremiumStateManager>()
        await { premium.isPremium() }
        assertEquals(settings.referralsFreePeriodStart.plusDays(14), PaywallDialogs.findReferralToken(premium.premiumStatus().value)?.expiry)

        sheet.viewModelLazy.value.onCloseClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }
}
