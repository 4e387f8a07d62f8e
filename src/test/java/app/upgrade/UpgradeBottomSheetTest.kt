/*
 * Shows the upgrade sheet through the overlay helper in a Robolectric activity, then works through
 * the sheet's view model: start and stop act as the redeem and close actions, redeemCodeState's
 * uiModel feeds the offered plan, and bind turns subscription details into events. Each step idles
 * the main looper so that fragment transactions, recompositions and posted work have landed before
 * the asserts read them. The third test takes the view model straight from Koin with "trends" as
 * its parameter and shows no sheet at all.
 */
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
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import com.dorbenor.app.R
import com.dorbenor.app.billing.SubscriptionKey
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem
import java.time.Duration
import testing.reviveComposeMainDispatcher
import testing.texts

/**
 * The upgrade sheet as a locked feature opens it: redeem code opens its sheet, close dismisses it; a free user is offered
 * the plan, which with no store shows the store dialog; a chosen plan becomes the store's billing config.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeBottomSheetTest {

    @After
    fun tearDown() {
        // Clears the global Koin context, so the next test's application can start Koin again
        // instead of finding it already started.
        stopKoin()
    }

    @Test
    fun aLockedFeatureOpensTheUpgradeSheetWhoseRedeemAndCloseWork() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GlobalContext.get().get<OverlayDialogHelper>().showOverlay(activity, ExpiredResubscribe.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        // The overlay helper adds the sheet under the tag "overlay"; the cast fails the test if
        // another fragment type sits there.
        val sheet = activity.supportFragmentManager.findFragmentByTag("overlay") as UpgradeBottomSheet
        val viewModel = sheet.getViewModel()
        // The sheet's origin key is the key of the overlay type it was opened for, here
        // ExpiredResubscribe.
        assertEquals(ExpiredResubscribe.INSTANCE.key, viewModel.screenOriginKey)

        // start opens the redeem code sheet, which carries the same origin key in its
        // "screenOrigin" argument.
        viewModel.start()
        shadowOf(Looper.getMainLooper()).idle()
        val redeem = activity.supportFragmentManager.findFragmentByTag("RedeemCodeBottomSheet") as PaywallFragment
        assertEquals(viewModel.screenOriginKey, redeem.requireArguments().getString("screenOrigin"))

        // stop closes the sheet; once the looper is idled it is no longer added to the fragment
        // manager.
        viewModel.stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }

    /**
     * A free user is offered the store's plan with its price, in place of the store footer; with no store to connect
     * to, a tap on the plan shows the store dialog once the wait is over.
     */
    @Test
    fun aFreeUserIsOfferedThePlanAndAPlanWithNoStoreShowsTheStoreDialog() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GlobalContext.get().get<OverlayDialogHelper>().showOverlay(activity, ExpiredResubscribe.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("overlay") as UpgradeBottomSheet
        val yearly = PricingPhase("ANNUAL", "yearly", null, "39 €", 39_000_000L, "EUR", RawDuration(12, ChronoUnit.MONTHS), emptyList(), 0, 0)
        val offer = UpgradeSubscriptionUiItem(SubscriptionKey.ANNUAL, SubscriptionDetails("ANNUAL", "subs", "", "", listOf(yearly)))
        // Setting the plan puts its price in place of the footer; idling lets Compose recompose
        // before the texts are read.
        sheet.getViewModel().redeemCodeState.uiModel = offer
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet's child view is a ComposeView whose first child is its compose root, so the
        // texts come from that root's unmerged semantics tree.
        val shown = texts(((sheet.requireChild() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        // The failure message is the whole list of shown texts, which makes a missing price string
        // easy to see.
        assertTrue(shown.toString(), activity.getString(R.string.screen_upgrade_text_subscription_price, offer.getPrice()) in shown)
        assertFalse(shown.toString(), activity.getString(R.string.screen_upgrade_footer_title) in shown)

        sheet.getViewModel().bind(offer.subscriptionDetails, null)
        // With no store to connect to, the dialog appears only after the wait; idling
        // STORE_WAIT_MS plus one more second of looper time lets the delayed step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UpgradeBottomSheet.STORE_WAIT_MS + 1000))
        assertTrue(sheet.getViewModel().redeemCodeState.playStoreDialog.isVisible.value)
    }

    @Test
    fun aPlanBecomesTheBillingConfigOfItsOfferAndAnEmptyPlanNothing() {
        // The parameter "trends" ends up as the origin inside the billing config checked below.
        val viewModel = GlobalContext.get().get<UpgradeViewModel> { parametersOf("trends") }
        val events = mutableListOf<Any>()
        // observeForever needs no lifecycle owner, so every event the view model posts is recorded
        // in order.
        viewModel.events.observeForever { events += it }
        // Without the remote flag the old screen hides the redeem code.
        assertFalse(viewModel.redeemCodeState.redeemCodeEnabled)

        // A plan with no pricing phases posts no event at all.
        viewModel.bind(SubscriptionDetails("sub", "subs", "", "", emptyList()), null)
        assertTrue(events.toString(), events.isEmpty())

        val yearly = PricingPhase("sub", "yearly", "trial", "9 €", 9_000_000L, "EUR", RawDuration(1, ChronoUnit.YEARS), emptyList(), 0, 0)
        viewModel.bind(SubscriptionDetails("sub", "subs", "", "", listOf(yearly)), null)
        viewModel.reset()
        shadowOf(Looper.getMainLooper()).idle()
        // The phase's second and third values become the OfferIdentifier ("yearly", "trial"); the
        // config comes first and the OpenStore event after it.
        assertEquals(BillingConfig(Subscription("sub"), listOf(OfferIdentifier("yearly", "trial")), "trends"), (events[0] as BillingConfigWrapper).billingConfig)
        assertEquals(OpenStore::class, events[1]::class)
    }
}
