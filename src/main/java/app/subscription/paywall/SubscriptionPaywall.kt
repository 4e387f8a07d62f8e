package app.subscription.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.onboarding.OnboardingButtons
import app.onboarding.model.OnboardingUiState
import app.theme3.AppDimens
import app.ui.button.TextActionButton
import app.upgrade.ScreenCallbacks
import com.dorbenor.app.R
import theme.LocalAppTypography

/**
 * The onboarding's paywall: the plan that the store offers and its price, a button that starts
 * its purchase (ScreenCallbacks.bind) and one that goes on without (stop). Until the store has
 * answered there is no plan, and only the second button shows.
 */
@Composable
fun SubscriptionPaywall(subscription: OnboardingUiState.Subscription, callbacks: ScreenCallbacks) {
    Column(
        modifier = Modifier.fillMaxSize().padding(AppDimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val plan = subscription.value
        if (plan != null) {
            Text(plan.getPrice(), style = LocalAppTypography.current.headlineSmall)
            OnboardingButtons.BottomButton({ callbacks.bind(plan.subscriptionDetails, null) }, withBottomPadding = false)
        }
        TextActionButton(onClick = { callbacks.stop() }) { Text(stringResource(R.string.onboarding_not_now)) }
    }
}
