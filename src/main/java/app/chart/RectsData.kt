/*
 * Rectangle animations paired with colors by index; EMPTY has none of either.
 */
package app.chart

import androidx.compose.ui.graphics.Color

data class RectsData(
    val rects: List<BarAnimation>,
    val colors: List<Color>,
) {
    companion object {
        val EMPTY = RectsData(emptyList(), emptyList())
    }
}
