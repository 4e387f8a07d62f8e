package theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Takes [fraction] of the width that the parent offers. */
fun Modifier.boxWidthFraction(fraction: Float): Modifier = fillMaxWidth(fraction)
