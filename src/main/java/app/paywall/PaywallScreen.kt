/*
 * Draws the paywall as a full-screen gradient box. It holds a close button at the top end, the
 * body inside AppContainer and, while the ui state's flag is true, the Play Store unavailable
 * dialog. headerContent is built once at top level and passed as the close button's content.
 * Clicks go to the PaywallEventHandler. Its method references are remembered per handler, so
 * recomposition hands the same callbacks to the buttons and the dialog.
 */
package app.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.main.screen.MutableSettingsState
import designsystem.AppTheme
import app.core.toBrush
import layouts.AppContainer
import app.dialogs.PlayStoreUnavailableDialog as showDialog
import app.state.AppDataHolder
import app.signal.LambdaDispatch
import widgets.WidgetLambdas
import theme.LocalColors

val headerContent: @Composable () -> Unit = { LambdaDispatch(9)(currentComposer, 0) }

val bodyContent: @Composable () -> Unit = { LambdaDispatch(10)(currentComposer, 0) }

val footerContent: @Composable () -> Unit = { WidgetLambdas(14)(currentComposer, 0) }

@Composable
fun ShowPaywall(uiState: AppDataHolder, eventHandler: PaywallEventHandler) {

    // The theme's gradient stops are spread as varargs into one background brush.
    val gradient = toBrush(*AppTheme.colors.gradientStops)

    // Root layout; its texts and icons read light on the gradient.
    CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) { Box(
        modifier = Modifier
            .background(brush = gradient)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // Keyed on the handler, so the same reference survives recomposition; a new handler gives
        // a new reference.
        val onCloseClicked = remember(eventHandler) { eventHandler::onCloseClicked }

        val closeButtonModifier = Modifier
            .padding(AppTheme.dimens.padding)
            .align(Alignment.TopEnd)

        IconButton(
            onClick = onCloseClicked,
            modifier = closeButtonModifier,
            content = headerContent
        )

        AppContainer({ LambdaDispatch(11)(currentComposer, 0) }) {
            ComposeLambda(21, uiState, eventHandler)(currentComposer, 0)
        }

        // True after PaywallFragment.redeem fails to start a purchase; the view model sets it back
        // to false on dismissal.
        val showDialog = (uiState.first as MutableSettingsState).secondary.value as Boolean

        if (showDialog) {
            val onUnableToConnect = remember(eventHandler) {
                eventHandler::onUnableToConnectToPlayStoreDismissRequested
            }
            // Dismissing only asks the handler, and the dialog stays until the handler clears the
            // flag above.
            showDialog(
                onDismiss = onUnableToConnect,
                availablePacks = null
            )
        }
    } }
}
