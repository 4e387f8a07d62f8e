package app.theme3

import androidx.compose.ui.graphics.Color

/** Colours of the statistics bar charts. */
object ChartColors {
    /** Behind the Saturday and Sunday columns of the month chart: a faint white tint. */
    val weekend: Color = Color.White.copy(alpha = 0.05f)
}
