package app.sleep.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.PrimaryButton

/** The app's filled button with a text label; taps go to [onClick] while [enabled]. */
@Composable
fun LabeledButton(onClick: () -> Unit, label: String, enabled: Boolean, modifier: Modifier) {
    PrimaryButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(label)
    }
}
