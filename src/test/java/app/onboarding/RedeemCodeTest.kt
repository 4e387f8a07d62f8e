/*
 * Checks that on onboarding's subscribe page, a redeem-code tap sent through the activity's view
 * model adds a PaywallFragment under the tag "RedeemCodeBottomSheet", and that the fragment's
 * arguments carry "onboarding" as the screenOrigin.
 */
package app.onboarding

import android.content.Intent
import android.os.Looper
import app.paywall.PaywallFragment
import com.dorbenor.app.ui.onboarding.OnboardingActivity
import com.dorbenor.app.ui.onboarding.OnboardingPage
import com.dorbenor.app.ui.onboarding.OnboardingSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Onboarding's subscribe page: the redeem-code tap opens the promo-code sheet from the "onboarding" origin. */
@RunWith(RobolectricTestRunner::class)
class RedeemCodeTest {

    @After
    fun tearDown() {
        // Stops the global Koin context that the run started, so the next test in this process can
        // start its own without a clash.
        stopKoin()
    }

    @Test
    fun theRedeemTapOpensThePromoCodeSheet() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java)
            .putExtra("extra_onboarding_source", OnboardingSource.APP_FIRST_START)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val viewModel = activity.viewModel
        viewModel.showPage(OnboardingPage.Subscribe)

        viewModel.onRedeemCodeClicked()
        // The tap only queues the sheet's transaction on the main looper, so the looper is idled
        // before the fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("RedeemCodeBottomSheet")
        assertTrue(sheet is PaywallFragment)
        // The !! cannot throw here: the type check above has already proved the fragment exists.
        assertEquals("onboarding", sheet!!.requireArguments().getString("screenOrigin"))
    }
}
