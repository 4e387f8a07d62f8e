package app.chart

import androidx.compose.ui.graphics.drawscope.DrawScope

object BarCorner {
    val DefaultCornerRadius = 10f
    val DefaultStrokeWidth = 4f
}

// A tenth of the height, capped at 20 px per density unit
fun DrawScope.cornerRadius(): Float {
    val topLeft = size.height * 0.1f
    // At density 2 the cap is 40. Height 300 gives 30, and height 600 gives 60, which is capped to
    // 40.
    return when {
        topLeft > density * 20 -> density * 20
        else -> topLeft
    }
}
