package app.lorsazo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.scaffold.topbar.ScreenScaffold
import app.scaffold.topbar.rememberSheetState
import app.ui.layout.layoutInsets
import app.ui.modifiers.screenStyle
import com.dorbenor.app.ui.sounds.SoundSelectionState

@Composable
fun SoundsScreen(uiState: SoundSelectionState, eventHandler: SoundsEventHandler) {
    // Slots are passed by position, and the two nulls fill empty slots, so this order must match
    // ScreenScaffold's parameters.
    ScreenScaffold(
        rememberSheetState(),
        Modifier.screenStyle().layoutInsets(),
        null,
        { SoundsTopBar() },
        null,
        { SoundsContent(uiState, eventHandler) }
    )
}
