package progress

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/**
 * A small circular progress indicator: [progress] from 0 to 1, where 0 (nothing known yet) spins
 * without an end.
 */
@Composable
fun SmallProgressIndicator(progress: Float) {
    val modifier = Modifier.size(12.dp)
    val color = LocalAppColors.current.accent
    if (progress > 0f) {
        CircularProgressIndicator(progress = { progress }, modifier = modifier, color = color, strokeWidth = 2.dp)
    } else {
        CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = 2.dp)
    }
}
