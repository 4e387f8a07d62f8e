/*
 * Acts as a one-argument callback for the onboarding screen, with the mode fixed at construction
 * choosing its job. Mode 0 steps the view model back one OnboardingPage when its state allows it.
 * Other modes cast the value to OnboardingEvent and route it to activity navigation, the
 * redeem-code sheet, the updater, or coroutines on the activity's lifecycleScope, which are
 * cancelled when the activity is destroyed.
 */
package app.onboarding

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.core.PlayServicesUpdater
import app.coroutines3.MultiActionLambda
import app.fragment.withArguments
import app.paywall.PaywallFragment as RedeemCodeBottomSheet
import app.support.AppHelpers
import com.dorbenor.app.MainActivity
import com.dorbenor.app.ui.onboarding.OnboardingActivity
import com.dorbenor.app.ui.onboarding.OnboardingPage
import com.dorbenor.app.ui.subscription.SubscriptionSuccessActivity
import com.dorbenor.app.ui.subscription.SuccessType
import kotlinx.coroutines.launch

class OnboardingActionHandler(
    val activity: OnboardingActivity,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * Mode 0 handles back presses and ignores value; any other mode requires an OnboardingEvent and
     * throws ClassCastException otherwise.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Back press: return to the previous onboarding page when going back is allowed
                val viewModel = activity.viewModel
                val state = viewModel.state
                if (state.canGoBack) {
                    val current = state.currentPage
                    val pages = OnboardingPage.values()
                    // Pages are ordered by enum declaration; on the first page indexOf gives 0,
                    // previousIndex is -1, and the page shown stays the current one.
                    val previousIndex = pages.indexOf(current) - 1
                    val previous = if (previousIndex >= 0) pages[previousIndex] else null
                    viewModel.showPage(previous ?: state.currentPage)
                }
            }
            else -> {
                when (val action = value as OnboardingEvent) {
                    OnboardingEvent.Back -> activity.onBackPressed()
                    OnboardingEvent.Done -> {
                        // finish() only schedules the activity's closing, so startActivity on the
                        // next line still runs from it.
                        activity.finish()
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    }
                    OnboardingEvent.Success -> {
                        activity.finish()
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        val successType = SuccessType.Default
                        val intent = Intent(activity, SubscriptionSuccessActivity::class.java)
                        intent.putExtra("SuccessType", successType)
                        // Started after MainActivity, so the success screen opens on top of it.
                        activity.startActivity(intent)
                    }
                    is RedeemCode -> {
                        val fm = activity.supportFragmentManager
                        val origin = "onboarding"
                        val fragment = RedeemCodeBottomSheet()
                        // The origin travels as the "screenOrigin" string argument, and the sheet
                        // is added under the tag "RedeemCodeBottomSheet".
                        fragment.withArguments { putString("screenOrigin", origin) }
                        fragment.show(fm, "RedeemCodeBottomSheet")
                    }
                    is Subscribe -> activity.lifecycleScope.launch { activity.startSubscription(action.billingConfig) }
                    // PlayServicesUpdater is looked up in the activity's scope and started with
                    // the activity; the cast fails if the lookup returns another type.
                    OnboardingEvent.Updater -> (AppHelpers.scopeOf(activity)
                        .get(PlayServicesUpdater::class, null, null) as PlayServicesUpdater).start(activity)
                    OnboardingEvent.Other -> activity.lifecycleScope.launch { activity.restorePurchases() }
                    // The activity's permission coroutine asks and then moves on.
                    OnboardingEvent.AskNotificationPermission -> activity.lifecycleScope.launch { MultiActionLambda(activity, 16).invoke(null) }
                }
            }
        }
    }
}
