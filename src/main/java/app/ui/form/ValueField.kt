package app.ui.form

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A one-line text field showing [value] under [label]; each edit goes to [onValueChange]. */
@Composable
fun ValueField(value: String, onValueChange: (String) -> Unit, label: String, enabled: Boolean = true, modifier: Modifier = Modifier) =
    OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, label = { Text(label) }, singleLine = true)
