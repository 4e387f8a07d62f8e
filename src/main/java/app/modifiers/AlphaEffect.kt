package app.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Draws the content with [alpha]. */
fun Modifier.alphaEffect(alpha: Float): Modifier = this.alpha(alpha)
