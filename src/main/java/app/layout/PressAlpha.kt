package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.theme.pressEffect

/**
 * Fades the element to [pressedAlpha] while a finger is on it, and back when it lifts. The touches are only
 * watched, so the element's own click still gets them.
 */
@Composable
fun Modifier.pressAlpha(pressedAlpha: Float): Modifier = pressEffect(pressedAlpha, "pressAlpha") { alpha(it) }
