/*
 * Runs one of several onboarding background jobs, chosen by the id given at construction. Ids 0 to
 * 4 have their own branches, and any other id just waits for the first remote config update. The
 * view model starts ids 1, 2 and 3 when it is created, and id 4 when the subscribe step finishes.
 * Id 1 in turn runs id 5 and then id 0. Every branch reads or writes the view model's uiState,
 * events or repositories directly.
 */
package app.onboarding

import com.dorbenor.app.experiments.Experiments
import com.dorbenor.app.ui.onboarding.OnboardingSource
import app.flow2.BranchingCollector as MappingCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import selectors.SettingSelector
import flows.PropertyStateFlows as SettingsFlows
import kotlin.time.Duration.Companion.seconds

internal class OnboardingCoroutine(
    val id: Int,
    private val viewModel: OnboardingViewModel,
) {
    suspend fun run() {
        when (id) {
            0 -> {
                // With the new upgrade screen only a flag is set. Otherwise product details are
                // collected into the state until that flow completes.
                if (viewModel.remoteConfigRepo.getUpgradeScreen() == Experiments.UpgradeScreen.New) {
                    viewModel.uiState.subscription.isNewUpgradeScreen = true
                } else {
                    val onboardingFlow =
                        viewModel.getSubscriptionUiItems.billingRepository
                            .productDetails()
                    onboardingFlow.collect(
                        MappingCollector(OnboardingStateCollector(viewModel, 0), 11),
                    )
                }
            }
            1 -> {
                // Give the remote config up to one second to deliver an update.
                withTimeoutOrNull(1.seconds.inWholeMilliseconds) {
                    OnboardingCoroutine(
                        5,
                        viewModel,
                    ).run()
                }
                // Runs whether or not an update arrived in time, so id 0 reads whatever config is
                // present after at most about one second. It switches to the main dispatcher
                // because id 1 itself is launched on IO.
                withContext(Dispatchers.Main) {
                    OnboardingCoroutine(
                        0,
                        viewModel,
                    ).run()
                }
            }
            2 -> {
                viewModel.premiumRepository.newPurchases().collect(
                    OnboardingStateCollector(viewModel, 1),
                )
            }
            3 -> {
                val onboardingFlow =
                    SettingsFlows.observe(viewModel.appSettings, SettingSelector(8))
                onboardingFlow.collect(
                    OnboardingStateCollector(viewModel, 2),
                )
            }
            4 -> {
                val selectedPlan = viewModel.getSubscriptionUiItems.findYearlyTrialProduct()
                val uiState = viewModel.uiState
                // A yearly trial plan is preselected only if none is selected yet, the new upgrade
                // screen is in use and a trial product exists. In every other case onboarding
                // ends, with the same completion logging as the continue action.
                if (uiState.selectedPlan == null &&
                    uiState.subscription.isNewUpgradeScreen &&
                    selectedPlan != null
                ) {
                    uiState.selectedPlan = selectedPlan
                } else {
                    viewModel.events.send(OnboardingEvent.Done)
                    if (viewModel.onboardingSource == OnboardingSource.APP_FIRST_START) {
                        viewModel.analytics
                            .logEvent("onboarding_completed", "onboarding_animation_a", null)
                        viewModel.analytics.funnelTracker
                            .track("onboarding_completed") { it.putString("variation", "onboarding_animation_a") }
                    }
                }
            }
            else -> {
                // Suspends until the first update is emitted and discards it, so this branch only
                // serves as a wait.
                viewModel.remoteConfigRepo.remoteConfig
                    .configUpdates
                    .asSharedFlow()
                    .first()
            }
        }
    }
}
