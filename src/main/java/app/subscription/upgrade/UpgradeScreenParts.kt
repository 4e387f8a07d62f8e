package app.subscription.upgrade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing2.PricingPhase
import app.theme3.AppDimens
import app.ui.button.PrimaryButton
import app.ui.button.SecondaryButton
import com.dorbenor.app.R
import paywall.UpgradeEventHandler

/** The state of the new upgrade screen, under the name its compiled body reads. */
typealias UpgradeScreenNewState = UpgradeScreenState

/** The store-error content's sizes: the gap above its card, where the image sits, and the image. */
object SadStateDimens {
    val topPadding = 60.dp
    val imageSize = 120.dp
}

/** The rating card: its background, the reviews that it shows in turn, and how long each stays. */
object RatingCardStyle {
    val background = Color(0x1AFFFFFF)
    val labelRes: List<Int> = listOf(R.string.upgrade_review)
    const val reviewMillis = 4000L
}

/** The store-error content for Compose callers; a null [onCloseClick] closes nothing. */
@Composable
fun sadStateContent(onMainButtonClick: () -> Unit, onCloseClick: (() -> Unit)?) =
    sadStateContent(onMainButtonClick, onCloseClick ?: {}, currentComposer, 0)

/**
 * The new upgrade screen: the rating card, a card per plan (the chosen one marked; a tap chooses it), the
 * subscribe button for the chosen plan, the redeem-code button when the config allows it, and the close
 * button. With no plans (the store has not answered) the store-error content shows instead, whose main
 * button opens the store.
 */
@Composable
fun UpgradeScreenContent(state: UpgradeScreenState, eventHandler: UpgradeEventHandler, onPlanSelect: (Any?) -> Unit) {
    val composer = currentComposer
    if (state.plans.isEmpty()) {
        sadStateContent(eventHandler::reset, eventHandler::stop, composer, 0)
        return
    }
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(AppDimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ratingStars(0, composer)
        state.plans.forEach { item ->
            val plan = item as TokenSource
            val subtitle = when (plan) {
                is AnnualPlan -> plan.price
                is MonthlyPlan -> plan.pricePerMonth
                else -> PricingPhase.formatPricePerMonth(plan.subscriptionDetails.defaultPlan)
            }
            planCard(
                plan.subscriptionDetails.name, subtitle, plan == state.selected, (plan as? AnnualPlan)?.highlight,
                { onPlanSelect(plan) }, composer, 0,
            )
        }
        val selected = state.selected
        PrimaryButton(
            onClick = { if (selected != null) eventHandler.bind(selected.subscriptionDetails, null) },
            modifier = Modifier.fillMaxWidth(),
            enabled = selected != null,
        ) {
            Text(stringResource(R.string.upgrade_sheet_subscribe))
        }
        if (state.redeemCodeVisible) {
            SecondaryButton(onClick = eventHandler::start) { Text(stringResource(R.string.redeem_code_title)) }
        }
        SecondaryButton(onClick = eventHandler::stop) { Text(stringResource(R.string.upgrade_sheet_close)) }
    }
}
