package app.ui.sheet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The shapes of bottom sheets: [top] rounds the two upper corners. */
object SheetShapes {
    val top = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
}
