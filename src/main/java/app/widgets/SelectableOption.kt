package app.widgets

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A chip showing [text] that reads as chosen while [selected]; a tap calls [onClick]. */
@Composable
fun SelectableOption(onClick: () -> Unit, text: String, selected: Boolean, modifier: Modifier?) =
    FilterChip(selected = selected, onClick = onClick, label = { Text(text) }, modifier = modifier ?: Modifier)
