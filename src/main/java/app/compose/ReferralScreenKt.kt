package app.compose

import app.billing3.ComposeLambdaDispatcher
import app.link.MainButtonSheet
import app.util5.AppUtils
import androidx.compose.runtime.Composable

val contentLambda = ComposeLambdaDispatcher(15)
@Composable
fun referralScreen(uiState: AppUtils, eventHandler: ComposeScreens) {



    // The close handler serves both the secondary button and dismissal, so either way leaves
    // identically.
    MainButtonSheet(
        mainAcionMethod = eventHandler::onShareNowClicked,
        secondaryActionMethod = eventHandler::onCloseClicked,
        onDismissMethod = eventHandler::onCloseClicked,
        null,
        content = contentLambda
    )
}
