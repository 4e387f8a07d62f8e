/*
 * Draws a determinate progress ring, 12 dp across, in the app's accent colour.
 */
package progress

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/** A small circular progress indicator filled to [progress] (0 to 1). */
@Composable
fun SmallProgressIndicator(progress: Float) {
    // progress goes in through a lambda, the form this Material 3 overload takes, with a 2 dp
    // stroke.
    CircularProgressIndicator(progress = { progress }, modifier = Modifier.size(12.dp), color = LocalAppColors.current.accent, strokeWidth = 2.dp)
}
