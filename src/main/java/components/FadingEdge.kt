package components

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.util2.SharedHelpers.Companion.fadingEdgeVertical

/** Fades the top and bottom [length] of the content (SharedHelpers' vertical fade, both ends alike). */
fun Modifier.fadingEdgeVertical(length: Dp): Modifier = fadingEdgeVertical(length, length)
