package com.dorbenor.app.ui.subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.subscription.SubscriptionScreens
import app.subscription.SubscriptionViewModel
import app.subscription.SuccessViewModel
import app.theme3.ThemeUtils

/**
 * The expired-subscription dialog of SubscriptionExpiredActivity, driven by its view model, in the
 * app's theme (as app.subscription.ExpiredActivityContentLambda composes it).
 */
@Composable
fun SubscriptionExpiredScreen(viewModel: SubscriptionViewModel) = ThemeUtils.ThemedContainer(
    q1.g_2.d(-1577317066, { c: Composer, _: Int -> SubscriptionScreens.SubscriptionDialog(viewModel, c, 0) }, currentComposer),
    currentComposer, 6
)

/**
 * The success screen of SubscriptionSuccessActivity: the view model's success state and its continue
 * action, in the app's theme (as app.subscription.SuccessActivityContentLambda composes it).
 */
@Composable
fun SuccessTopAndBottomContainer(viewModel: SuccessViewModel) = ThemeUtils.ThemedContainer(
    q1.g_2.d(-1465169162, { c: Composer, _: Int ->
        SubscriptionScreens.SubscriptionContent(viewModel.successState, viewModel, c, 0)
    }, currentComposer),
    currentComposer, 6
)
