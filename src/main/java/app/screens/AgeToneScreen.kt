package app.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

object AgeToneScreen : ScreenId("Age") {

    /** This screen, as the Java callers name it. */
    @JvmField val ageScreen = this

    @Composable
    override fun Content(uiState: SoundCheckUiState, eventHandler: SoundCheckEventHandler) {
        // Age picked on this screen, shared by the content and the footer
        var selectedAge by remember { mutableStateOf(0) }
        // Bottom padding equal to the footer height keeps the age selection clear of the footer.
        SoundCheckScreenLayout(
            { AgeSelection(uiState, eventHandler, selectedAge) { selectedAge = it } },
            Modifier.fillMaxSize(),
            PaddingValues(bottom = SoundCheckDimens.footerHeight),
            false,
        ) {
            // The footer receives the age held in selectedAge when this composes.
            AgeFooter(uiState, selectedAge)
        }
    }
}
