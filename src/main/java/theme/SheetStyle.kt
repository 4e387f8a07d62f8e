package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The look of the bottom sheets: rounded top corners over a dimmed screen. */
object SheetStyle {
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    val scrimColor = Color.Black.copy(alpha = 0.5f)
}
