package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The app's shapes: [sheet] for sheet cards (all corners rounded). */
object AppShapes {
    val sheet = RoundedCornerShape(24.dp)
}
