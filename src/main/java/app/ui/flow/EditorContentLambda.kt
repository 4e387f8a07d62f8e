/*
 * Renders one chip per dream type, marking those in selectedDreamTypes and toggling on tap, plus
 * the formatted date label.
 */
package app.ui.flow

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dorbenor.app.model.DreamType
import app.dream.SoundsComposables as DreamComponents

@Composable
internal fun DreamTypeChips(uiState: PelleRexUiState) {
    val dreamTypes = remember { DreamType.entries }
    for (type in dreamTypes) {
        // Passes the toggle action, the type, its selection state and isPremium.
        DreamComponents.DreamTypeChip(
            { uiState.toggleDreamType(type) },
            type,
            type in uiState.selectedDreamTypes,
            uiState.isPremium
        )
    }
}

@Composable
internal fun DateButtonText(uiState: PelleRexUiState) {
    Text(text = uiState.dateFormatted)
}
