package app.lorsazo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.modifier.screenStyle
import com.dorbenor.app.ui.sounds.SoundSelectionState

@Composable
fun SoundsScreen(uiState: SoundSelectionState, eventHandler: SoundsEventHandler) {
    // The title bar above the list, inside the screen's margins and clear of the system bars.
    Column(Modifier.screenStyle().systemBarsPadding()) {
        SoundsTopBar()
        SoundsContent(uiState, eventHandler)
    }
}
