package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.layout.pressAlpha

/** Fades the element to [pressedAlpha] while pressed: app.layout.pressAlpha under the name the sheets import. */
@Composable
fun Modifier.alphaOnPress(pressedAlpha: Float): Modifier = pressAlpha(pressedAlpha)
