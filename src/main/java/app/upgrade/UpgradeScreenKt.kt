/*
 * Composes the upgrade screen as a Box with nested-scroll interop. Inside it, a
 * CollapsingHeaderLayout on the theme's upgrade gradient takes a header block and a body block,
 * and both share one LazyListState. The store-unavailable dialog is added only while uiState asks
 * for it. The file also defines three top-level composable lambdas built from ComposableBlock and
 * LambdaDispatch.
 */
@file:JvmName("UpgradeScreenKt")

package app.upgrade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.common.CollapsingHeaderLayout
import app.composables.ComposableBlock
import app.dialogs.PlayStoreUnavailableDialog
import app.signal.LambdaDispatch
import app.graphics.gradientBrush
import app.lists.ScrollAwareBlock
import app.paywall.UpgradeUiState
import theme.LocalAppColors
import com.dorbenor.app.ui.sounds.ComposableScreenLambda

/** The texts take the theme's light text colour on the dark gradient, unless they set their own. */
@Composable
fun UpgradeScreen(uiState: UpgradeUiState, eventHandler: UpgradeEventHandler) =
    CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.textPrimary) {

    // Passes nested scrolling from this Compose content to the enclosing View hierarchy, so inner
    // scrolling and the host's own scrolling work together.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    Box(
        modifier = Modifier.nestedScroll(nestedScrollConnection)
    ) {
        // One list state is shared by the header and body lambdas, so the header can follow the
        // body's scroll position.
        val listState = rememberLazyListState()
        val modifier = Modifier.fillMaxSize()
        val gradient = LocalAppColors.current.upgradeBackgroundGradient

        CollapsingHeaderLayout(
            rememberComposableLambda(495346039, true, ScrollAwareBlock(listState, 21)),
            modifier.background(gradientBrush(*gradient)),
            null,
            rememberComposableLambda(-245271909, true, ComposableScreenLambda(listState, eventHandler, uiState))
        )

        // Reading the state's value here recomposes the screen when visibility changes; dismissal
        // goes back through the event handler.
        if (uiState.playStoreDialog.isVisible.value) {
            PlayStoreUnavailableDialog(eventHandler::onUnableToConnectToPlayStoreDismissRequested, null)
        }
    }

}

/**
 * These lambdas are built once, when the file's class loads, and every use shares them.
 */
val ContentLambda: ComposableLambda = composableLambdaInstance(494950238, false, ComposableBlock(25))
val SubtitleLambda: ComposableLambda = composableLambdaInstance(-1113412554, false, ComposableBlock(26))
val FooterLambda: ComposableLambda = composableLambdaInstance(206183743, false, LambdaDispatch(24))
