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
import app.onboarding.model.OnboardingUiState
import app.theme3.AppDimens
import app.ui.button.TextActionButton
import app.upgrade.ScreenCallbacks
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem
import theme.LocalAppTypography

/**
 * The onboarding's paywall: the price of the plan that the store offers (the pager's PlanList
 * below it starts its purchase or goes on without), and the redeem-code button when the config
 * allows it. Until the store has answered there is no plan, and a button that goes on without
 * (stop) shows instead; an answer without a plan (DEFAULT) shows no price.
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
            if (plan != UpgradeSubscriptionUiItem.DEFAULT) Text(plan.getPrice(), style = LocalAppTypography.current.headlineSmall)
        } else {
            TextActionButton(onClick = { callbacks.stop() }) { Text(stringResource(R.string.onboarding_not_now)) }
        }
        if (subscription.redeemCodeEnabled) {
            TextActionButton(onClick = { callbacks.onRedeemCodeClicked() }) { Text(stringResource(R.string.redeem_code_title)) }
        }
    }
}
