/*
 * Stores values from flows in the view model's text holder state, and kind sets how each value is
 * cast and where it goes. Kind 0 turns a premium status into the banner. Kind 1 stores a premium
 * status and pending flag together with the referral days left. Any other kind stores a day index
 * and a sleep alarm. A value of the wrong type for its kind fails at the cast or when its parts
 * are read.
 */
package app.home2

import app.billing2.PremiumStatusInfo
import time.Clock2
import app.billing3.PaywallDialogs
import app.theme3.AppGradients
import com.dorbenor.app.R
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.temporal.ChronoUnit

internal class SleepStateCollector(private val viewModel: StartSleepSessionViewModel, private val kind: Int): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val status = value as PremiumStatusInfo
                // If any subscription has a free plan, the banner button offers to edit the plan
                // instead of the no-thanks text.
                val hasPlanSubscription = status.filteredSubscriptions.any { it.value.freePlan != null }
                // Only a verified status shows a banner; any other status clears it to null.
                viewModel.textHolder.banner.value = if (status.verified) {
                    AdBanner(
                        2131953573,
                        if (hasPlanSubscription) R.string.paywall4_modal_editplan_title else R.string.paywall4_modal_nothanks_text,
                        AppGradients.banner
                    )
                } else null
            }
            1 -> {
                val (premium, isPending) = value as Pair<PremiumStatusInfo, Boolean>
                viewModel.textHolder.premiumStatus.value = premium
                viewModel.textHolder.isPremiumPending.value = isPending
                val referralToken = PaywallDialogs.findReferralToken(premium.status)
                viewModel.textHolder.referralDaysLeft.value = referralToken?.let {
                    // Whole days are truncated and negatives become 0, so a token expiring in 36
                    // hours gives 1 and an expired one gives 0. Without a token the value is null.
                    Clock2.now().until(it.expiry, ChronoUnit.DAYS).coerceAtLeast(0).toInt()
                }
            }
            else -> {
                val (index, alarm) = value as Pair<Int, SleepAlarm>
                viewModel.textHolder.dayIndices.intValue = index
                viewModel.textHolder.sleepAlarmState.value = alarm
            }
        }
    }
}
