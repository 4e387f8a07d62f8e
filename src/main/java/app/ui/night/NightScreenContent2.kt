/*
 * Chooses the composable body for each night-screen Screen inside an animated content transition,
 * passing the shared state and params to the matching renderer. The Detail branch instead hands
 * the dismiss, select and back callbacks to MorningDetailScreen, which also needs transitionSpec
 * to be a ScrollState.
 */
package app.ui.night

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chartui.MorningDetailScreen
import com.dorbenor.app.ui.night.NightScreenUiState.Screen

internal class NightScreenContent2(
    private val state: NightScreenState,
    private val params: NightScreenParams,
    private val onDismiss: () -> Unit,
    private val onWarningSelect: (Any?) -> Unit,
    private val onBack: () -> Unit,
    private val transitionSpec: Any,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, screen: Screen) {
        when (screen) {
            // Each screen hands the same state and params to one NightScreen renderer.
            // The two renderers draw inside a box (BoxScope).
            Screen.Alarm -> Box { with(NightScreen) { renderLorsaZo(
                state,
                params,
            ) } }
            Screen.Sleep -> Box { with(NightScreen) { renderDebugControls(
                state, params,
            ) } }
            Screen.Morning -> NightScreen.renderChevronPanel(
                state, params,
            )
            Screen.Detail -> {
                // Keyed on onWarningSelect, remember keeps the same wrapper lambda across
                // recompositions and builds a new one only when that callback changes.
                val onSelect = remember(onWarningSelect) {
                    { value: Any? -> onWarningSelect(value) }
                }
                MorningDetailScreen(
                    onDismiss,
                    onSelect,
                    onBack,
                    transitionSpec as ScrollState,
                )
            }
            // The good-night page has no content of its own here.
            Screen.GoodNight -> {}
        }
    }
}
