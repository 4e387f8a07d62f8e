package app.speech2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R
import theme.LocalColors

/** The daily goal sheet's content (ComposeLambda2), drawn from the view model's state. */
object ContentScreen {
    /** The goal's text, which speech results extend, and Done, which saves it and closes the sheet. */
    @JvmStatic
    @Composable
    fun renderContent(uiState: ViewModelState, viewModel: SpeechGoalViewModel) {
        // Light texts on the sheet's dark fill, as the app's other sheets draw them.
        CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(stringResource(R.string.kotlin_label_set_goal))
                OutlinedTextField(
                    value = uiState.title.value as String,
                    onValueChange = { uiState.title.value = it },
                    modifier = Modifier.fillMaxWidth(),
                )
                // Done saves the goal and closes the sheet (UpgradeScreenActions kind 4, u_2 kind 14).
                Button(onClick = { app.upgrade.UpgradeScreenActions(viewModel, 4).invoke() }, modifier = Modifier.align(Alignment.End)) {
                    Text(stringResource(R.string.done))
                }
            }
        }
    }
}
