/*
 * Collects flow values into the onboarding view model, with the mode chosen at construction. Mode
 * 0 stores each emitted subscription item. Mode 1 ignores the value and, on each emission, logs
 * the chosen plan, sends OnboardingEvent.Success and records completion. Any other mode rebuilds
 * the goal list from a set of selected keys.
 */
package app.onboarding

import app.text.TextValues
import app.ui.common.GoalOption
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem
import com.dorbenor.app.ui.onboarding.OnboardingGoal
import com.dorbenor.app.ui.onboarding.OnboardingSource
import kotlinx.coroutines.flow.FlowCollector

class OnboardingStateCollector(
    val viewModel: OnboardingViewModel,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                viewModel.state.subscription.subscriptionItem = value as UpgradeSubscriptionUiItem
            }
            1 -> {
                val analytics = viewModel.analytics
                // Reads the item that mode 0 stores; a 1-month plan logs monthly, 12 months logs
                // annual, and other lengths log nothing.
                val months = viewModel.state.subscription.subscriptionItem.subscriptionDetails.defaultPlan.period.toMonths().toInt()
                when (months) {
                    1 -> analytics.logger.log("monthly_tier_chosen", null)
                    12 -> analytics.logger.log("annual_tier_chosen", null)
                }

                viewModel.events.send(OnboardingEvent.Success)

                if (viewModel.source == OnboardingSource.APP_FIRST_START) {
                    val variation = "onboarding_animation_a"
                    analytics.logVariation("onboarding_completed", variation, null)
                    analytics.tracker.log("onboarding_completed") { putString("variation", variation) }
                }
            }
            else -> {
                val selectedKeys = value as Set<*>
                // One option per OnboardingGoal in entry order, selected when its key is in the
                // emitted set; an empty set leaves all unselected.
                val items = OnboardingGoal.entries.map { goal ->
                    GoalOption(goal, TextValues.fromResource(goal.titleRes), selectedKeys.contains(goal.key))
                }
                viewModel.state.goals = items
            }
        }
    }
}
