package app.upgrade

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.billing2.BillingConfig
import app.billing2.OfferIdentifier
import app.billing2.PricingPhase
import app.billing2.Subscription
import app.billing2.SubscriptionDetails
import app.core.OverlayDialogHelper
import app.paywall.OpenStore
import app.paywall.PaywallFragment
import app.theme2.ExpiredResubscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.temporal.ChronoUnit
import time.RawDuration

/** The upgrade sheet as a locked feature opens it: redeem code opens its sheet, close dismisses it; a chosen plan becomes the store's billing config. */
@RunWith(RobolectricTestRunner::class)
class UpgradeBottomSheetTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aLockedFeatureOpensTheUpgradeSheetWhoseRedeemAndCloseWork() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GlobalContext.get().get<OverlayDialogHelper>().showOverlay(activity, ExpiredResubscribe.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("overlay") as UpgradeBottomSheet
        val viewModel = sheet.getViewModel()
        assertEquals(ExpiredResubscribe.INSTANCE.key, viewModel.screenOriginKey)

        viewModel.start()
        shadowOf(Looper.getMainLooper()).idle()
        val redeem = activity.supportFragmentManager.findFragmentByTag("RedeemCodeBottomSheet") as PaywallFragment
        assertEquals(viewModel.screenOriginKey, redeem.requireArguments().getString("screenOrigin"))

        viewModel.stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aPlanBecomesTheBillingConfigOfItsOfferAndAnEmptyPlanNothing() {
        val viewModel = GlobalContext.get().get<UpgradeViewModel> { parametersOf("trends") }
        val events = mutableListOf<Any>()
        viewModel.events.observeForever { events += it }
        // Without the remote flag the old screen hides the redeem code.
        assertFalse(viewModel.redeemCodeState.redeemCodeEnabled)

        viewModel.bind(SubscriptionDetails("sub", "subs", "", "", emptyList()), null)
        assertTrue(events.toString(), events.isEmpty())

        val yearly = PricingPhase("sub", "yearly", "trial", "9 €", 9_000_000L, "EUR", RawDuration(1, ChronoUnit.YEARS), emptyList(), 0, 0)
        viewModel.bind(SubscriptionDetails("sub", "subs", "", "", listOf(yearly)), null)
        viewModel.reset()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BillingConfig(Subscription("sub"), listOf(OfferIdentifier("yearly", "trial")), "trends"), (events[0] as BillingConfigWrapper).billingConfig)
        assertEquals(OpenStore::class, events[1]::class)
    }
}
