/*
 * Drives onboarding's view model to its subscribe page and records every event it emits into a
 * list. Two purchase taps follow. A plan with no pricing phases must add nothing, and a plan with
 * one monthly phase must add exactly one Subscribe event. That event carries a billing config
 * naming the subscription, the phase's offer and the "onboarding" origin. The first assertion also
 * checks that, with no remote flag set, the page's redeem-code option is off.
 */
package app.onboarding

import android.content.Intent
import android.os.Looper
import app.billing2.BillingConfig
import app.billing2.OfferIdentifier
import app.billing2.PricingPhase
import app.billing2.Subscription
import app.billing2.SubscriptionDetails
import com.dorbenor.app.ui.onboarding.OnboardingActivity
import com.dorbenor.app.ui.onboarding.OnboardingPage
import com.dorbenor.app.ui.onboarding.OnboardingSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.temporal.ChronoUnit
import time.RawDuration

/** Onboarding's subscribe page: a chosen plan becomes a purchase from the "onboarding" origin; without the remote flag no redeem code shows. */
@RunWith(RobolectricTestRunner::class)
class SubscribeTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aChosenPlanIsBoughtFromOnboardingAndAnEmptyOneNot() {
        // As the launch screen starts onboarding on the app's first start.
        val intent = Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java)
            .putExtra("extra_onboarding_source", OnboardingSource.APP_FIRST_START)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val viewModel = activity.viewModel
        val events = mutableListOf<OnboardingEvent>()
        // observeForever needs no lifecycle owner, so every event from here on lands in the list
        // in the order it was sent.
        viewModel.events.observeForever { events += it }
        viewModel.showPage(OnboardingPage.Subscribe)
        assertFalse(viewModel.uiState.subscription.redeemCodeEnabled)

        // This plan has an empty phase list, so there is no offer to buy. The final assertion
        // expects a single event, which proves this tap emitted nothing.
        viewModel.onPurchaseClicked(SubscriptionDetails("sub", "subs", "", "", emptyList()), null)
        // The phase's "monthly" id is what reappears as the offer id in the expected
        // OfferIdentifier, with no second id given.
        val monthly = PricingPhase("sub", "monthly", null, "3 €", 3_000_000L, "EUR", RawDuration(1, ChronoUnit.MONTHS), emptyList(), 0, 0)
        viewModel.onPurchaseClicked(SubscriptionDetails("sub", "subs", "", "", listOf(monthly)), null)
        // Runs whatever the taps queued on the main looper before the events are compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Subscribe(BillingConfig(Subscription("sub"), listOf(OfferIdentifier("monthly", null)), "onboarding"))), events)
    }
}
