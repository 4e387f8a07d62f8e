package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.pressScale

/** Shrinks the element to [pressedScale] of its size while pressed: app.theme.pressScale under the name screens import. */
@Composable
fun Modifier.scaleOnPress(pressedScale: Float): Modifier = pressScale(pressedScale)
