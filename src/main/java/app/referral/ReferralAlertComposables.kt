@file:JvmName("ReferralAlertComposables")

package app.referral

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.billing3.ComposeLambdaDispatcher
import app.layout.ScreenDefaults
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

    // The sheet's body is a compiled column body that reads the layout's ScreenDefaults as its scope.
    MainButtonSheet(onShareNowClicked, onNotNowClicked, onCloseClicked, content = { content(ScreenDefaults.Default, currentComposer, 0) })
}
