/*
 * Shows the dream journal's entry as a Material 3 outlined field. The caller owns the text: each
 * edit goes out through onTextChanged, and the new value must come back in through text. Mic taps
 * go only to onMicClicked.
 */
package textfield

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors

/**
 * The dream journal's text field with [placeholder]; a mic button at its end while [micVisible]
 * (a close sign while [isRecording]).
 */
@Composable
fun JournalTextField(
    text: String,
    onTextChanged: (String) -> Unit,
    onMicClicked: () -> Unit,
    micVisible: Boolean,
    isRecording: Boolean,
    modifier: Modifier,
    placeholder: String,
    enabled: Boolean
) {
    // The colours come from LocalAppColors of the current composition, so the field follows the
    // app's theme.
    OutlinedTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = modifier,
        enabled = enabled,
        placeholder = { Text(placeholder) },
        colors = LocalAppColors.current.outlinedTextFieldColors(),
        trailingIcon = if (micVisible) {
            {
                // This is built only while micVisible is true; otherwise trailingIcon is null and
                // the field has no trailing slot.
                IconButton(onClick = onMicClicked) {
                    // The icon is Close while isRecording and PlayArrow otherwise; with a null
                    // contentDescription the icon has no spoken label.
                    Icon(if (isRecording) Icons.Default.Close else Icons.Default.PlayArrow, contentDescription = null)
                }
            }
        } else null
    )
}
