/*
 * Draws the referral sheet. MainButtonSheet sends its main button to onShareNowClicked and sends
 * both close and dismiss to onCloseClicked on the given ComposeScreens. Its body comes from
 * contentLambda at ScreenDefaults.Default.
 */
@file:JvmName("ReferralScreenKt")

package app.compose

import app.billing3.ComposeLambdaDispatcher
import app.link.MainButtonSheet
import app.util5.AppUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.layout.ScreenDefaults
import app.referral.ComposeScreens

val contentLambda = ComposeLambdaDispatcher(15)
@Composable
fun referralScreen(uiState: AppUtils, eventHandler: ComposeScreens) {



    MainButtonSheet(
        onMainButtonClick = eventHandler::onShareNowClicked,
        onCloseClick = eventHandler::onCloseClicked,
        onDismissClick = eventHandler::onCloseClicked,
        modifier = Modifier,
        content = { contentLambda(ScreenDefaults.Default, currentComposer, 0) }
    )
}
