/*
 * Groups bars under one background color; Default supplies a single bar with no gaps on a
 * transparent background.
 */
package app.chart

import androidx.compose.ui.graphics.Color
import app.theme3.AppColors

data class Bars(
    val items: List<Bar>,
    val background: Color,
) {
    companion object {

        /**
         * The one Bar here has a LineSegment built from 0.45f and 0.55f in
         * AppColors.defaultBarLine.
         */
        val Default = Bars(
            items = listOf(
                Bar(
                    line = LineSegment(
                        0.45f,
                        0.55f,
                        AppColors.defaultBarLine,
                    ),
                    gaps = emptyList()
                )
            ),
            background = Color.Transparent,
        )
    }
}
