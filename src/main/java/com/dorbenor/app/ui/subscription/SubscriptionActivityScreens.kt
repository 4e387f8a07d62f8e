package com.dorbenor.app.ui.subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.subscription.SubscriptionScreens
import app.subscription.SubscriptionViewModel
import app.subscription.SuccessViewModel

/** The expired-subscription dialog of SubscriptionExpiredActivity, driven by its view model. */
@Composable
fun SubscriptionExpiredScreen(viewModel: SubscriptionViewModel) =
    SubscriptionScreens.SubscriptionDialog(viewModel, currentComposer, 0)

/** The success screen of SubscriptionSuccessActivity: the view model's success state and its continue action. */
@Composable
fun SuccessTopAndBottomContainer(viewModel: SuccessViewModel) =
    SubscriptionScreens.SubscriptionContent(viewModel.successState, viewModel, currentComposer, 0)
