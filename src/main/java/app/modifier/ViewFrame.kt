package app.modifier

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** The frame of an embedded Android view: the full width, at the height set before it. */
fun Modifier.viewFrame(): Modifier = fillMaxWidth()
