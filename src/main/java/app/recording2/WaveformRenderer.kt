/*
 * Draws a bar waveform. Each index gets a vertically centred rounded bar scaled from amplitudes,
 * with a second bar scaled from heights drawn over it. Bars before playedCount take the played
 * colours, and a full-height cursor is drawn last.
 */
package app.recording2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class WaveformRenderer(
    private val amplitudes: FloatArray,
    private val playedCount: Int,
    private val style: Waveform,
    private val maxAmplitude: Float,
    private val heights: FloatArray,
    private val playedColor: Color,
    private val unplayedColor: Color,
    private val cornerColor: Color,
    private val backgroundColor: Color,
    private val cursorColor: Color
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val canvasHeight = scope.size.height

        // Example: width 400 with 40 amplitudes gives step 10, barWidth 7.5 and spacing 10, so
        // spacing always equals step.
        val step = scope.size.width / amplitudes.size

        // A quarter of each step is left as the gap between bars
        val barWidth = step * (1 - 0.25f)

        val spacing = barWidth + step * 0.25f

        // With playedCount 12 and step 10, the cursor's left edge is at x 120, the start of bar
        // 12.
        val cursorX = spacing * playedCount

        for (i in style.amplitudes.indices) {
            val amplitude = amplitudes[i]

            val normalizedAmplitude = amplitude / maxAmplitude

            // Example: amplitude 1, maxAmplitude 2 and height 100 give a bar 50 tall; yOffset then
            // places it from 25 to 75.
            val barHeight = normalizedAmplitude * canvasHeight

            val correctionHeightBarHeight = heights[i] / maxAmplitude * canvasHeight

            val x = i * spacing

            // An index below playedCount picks the played colours, both for the bar and for its
            // overlay.
            val actualColor = if (playedCount > i) playedColor else unplayedColor

            val cornerRadius = if (playedCount > i) cornerColor else backgroundColor

            val yOffset = canvasHeight / 2 - barHeight / 2

            val roundCorner = canvasHeight / 2 - correctionHeightBarHeight / 2

            scope.drawRoundRect(
                color = actualColor,

                topLeft = Offset(x, yOffset),

                size = Size(barWidth, barHeight),

                cornerRadius = CornerRadius(barWidth)
            )

            scope.drawRoundRect(
                color = cornerRadius,

                topLeft = Offset(x, roundCorner),

                size = Size(barWidth, correctionHeightBarHeight),

                cornerRadius = CornerRadius(barWidth)
            )
        }

        // Drawn after every bar, so the cursor lies on top of them.
        scope.drawRoundRect(
            color = cursorColor,

            topLeft = Offset(cursorX, 0f),

            size = Size(barWidth, canvasHeight),

            cornerRadius = CornerRadius(barWidth)
        )
    }
}
