@file:JvmName("ReferralAlertComposables")

package app.referral

import androidx.compose.runtime.Composable
import app.billing3.ComposeLambdaDispatcher
import app.link.MainButtonSheet

/**
 * This is held at top level, so every composition shares one content instance.
 */
val sheetContent = ComposeLambdaDispatcher(6)

@Composable
fun ReferralAlertContent(eventHandler: ComposeScreens) {

    // "Not now" and the close button both go to onCloseClicked.
    val onNotNowClicked = eventHandler::onCloseClicked
    val onCloseClicked = eventHandler::onCloseClicked
    val onShareNowClicked = eventHandler::onShareNowClicked
    val content = sheetContent

    MainButtonSheet(onShareNowClicked, onNotNowClicked, onCloseClicked, null, content)
}
