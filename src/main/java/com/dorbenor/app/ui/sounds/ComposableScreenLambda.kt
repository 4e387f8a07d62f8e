package com.dorbenor.app.ui.sounds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.paywall.UpgradeUiState
import app.upgrade.FooterLambda
import app.upgrade.StatusContent
import app.upgrade.SubtitleLambda
import app.upgrade.UpgradeEventHandler
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem

/**
 * The old upgrade screen's list, under [listState] (the heading above it follows the same state): the close
 * button, the subtitle, the offered plan with its price (or the store footer until the store answers), the upgrade button for the plan, and
 * the redeem-code button when the config allows it. Taps go to [eventHandler].
 */
class ComposableScreenLambda(
    private val listState: LazyListState,
    private val eventHandler: UpgradeEventHandler,
    private val uiState: UpgradeUiState,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            LazyColumn(state = listState, horizontalAlignment = Alignment.CenterHorizontally) {
                item {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        IconButton(onClick = eventHandler::onUpgradeCloseClicked, modifier = Modifier.align(Alignment.TopEnd)) {
                            FooterLambda.invoke(currentComposer, 0)
                        }
                    }
                }
                item { SubtitleLambda.invoke(currentComposer, 0) }
                // The offered plan with its price; until the store has answered (DEFAULT), the store footer.
                item { StatusContent.showUpgradePrompt(uiState.uiModel, eventHandler::onUpgradePlayServicesClicked) }
                item {
                    val plan = uiState.uiModel
                    StatusContent.showActionButton(
                        onClick = { eventHandler.bind(plan.subscriptionDetails, null) },
                        enabled = plan != UpgradeSubscriptionUiItem.DEFAULT,
                    )
                }
                if (uiState.redeemCodeEnabled) {
                    item {
                        TextButton(onClick = eventHandler::onRedeemCodeClicked) {
                            Text(stringResource(R.string.redeem_code_title))
                        }
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
