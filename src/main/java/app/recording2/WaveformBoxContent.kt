/*
 * Draws segment bars and level markers on a Canvas inside a BoxWithConstraints, and reports taps
 * on the bars. Bars come in bar-count units, converted to pixels from the box width without both
 * side paddings. Heights scale against maxValue into the box height without verticalPadding. The
 * same pixel geometry feeds both the drawing and the tap detection, and an optional highlight
 * overlay is drawn over the canvas.
 */
package app.recording2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import app.ui.theme.WaveformDimens
import com.caltevex.soundrecordings.SoundClassificationCategory

class WaveformBoxContent(
    val density: Density,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val barCount: Long,
    val levels: List<Pair<Int, Long>>,
    val bars: List<RecordingSegment>,
    val category: SoundClassificationCategory?,
    val isSelected: Boolean,
    val onTap: (SoundClassificationCategory?) -> Unit,
    val style: WaveformStyle,
    val maxValue: Float,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val usableWidth = with(density) { scope.maxWidth.toPx() } - horizontalPadding * 2
        val usableHeight = with(density) { scope.maxHeight.toPx() } - verticalPadding

        // Box width 300 px with 10 px padding gives 280 px; with 140 bars, barWidth is 2 px.
        val barWidth = remember(usableWidth, barCount) {
            usableWidth / barCount
        }

        val levelsOnCanvas = remember(levels, barWidth) {
            // Only each level's offset is used, as an x position.
            levels.map { (_, offset) ->
                TimeSegment(offset * barWidth)
            }
        }

        val barsOnCanvas = remember(bars, barWidth, usableHeight) {
            bars.map {
                val startXPx = it.startX * barWidth
                val widthPx = it.width * barWidth
                // A height of 5 with maxValue 10 and usableHeight 200 gives values of 100 px.
                SegmentBar(
                    startXPx = startXPx,
                    widthPx = widthPx,
                    xMidpointPx = widthPx / 2 + startXPx,
                    values = it.height / maxValue * usableHeight,
                    categories = it.categories,
                    recordings = it.recordings
                )
            }
        }
        val modifier: Modifier = Modifier
            .padding(horizontal = WaveformDimens.horizontalPadding)
            .fillMaxWidth()
        Canvas(
            modifier = modifier.pointerInput(category, barsOnCanvas, isSelected) {
                detectBarTaps(barsOnCanvas, isSelected, onTap, category)
            },
        ) {
            drawWaveform(levelsOnCanvas, barsOnCanvas, category, isSelected, verticalPadding)
        }
        // The overlay is drawn only when the style has a highlight.
        if (style.highlight != null) {
            scope.HighlightedBars(barsOnCanvas, style.highlight, barWidth, horizontalPadding)
        }
    }
}
