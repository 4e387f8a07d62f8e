package xl

import app.billing2.PricingPhase
import app.billing2.PremiumStatusInfo
import app.subscription.upgrade.AnnualPlan
import app.subscription.upgrade.MonthlyPlan
import app.subscription.upgrade.UpgradeViewModel
import com.dorbenor.app.billing.SubscriptionKey
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * View-model jobs by kind; kind 4 fills the new upgrade screen's plans from the store's products as they
 * come (the annual plan, then the monthly one), keeping the chosen plan or choosing the first.
 */
class UpgradeViewModelJob(
    private val viewModel: UpgradeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> viewModel.getSubscriptionUiItems.premiumRepository.asFlowLazy().collect { info: PremiumStatusInfo ->
                val annual = info.subscriptions[SubscriptionKey.ANNUAL]
                val monthly = info.subscriptions[SubscriptionKey.MONTHLY]
                val plans = listOfNotNull(
                    annual?.let {
                        AnnualPlan(it, it.defaultPlan.price, PricingPhase.formatPricePerMonth(it.defaultPlan), null)
                    },
                    monthly?.let { MonthlyPlan(it, PricingPhase.formatPricePerMonth(it.defaultPlan)) },
                )
                val current = viewModel.uiState.value
                viewModel.uiState.value = current.copy(
                    plans = plans,
                    selected = current.selected?.takeIf { it in plans } ?: plans.firstOrNull(),
                )
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
