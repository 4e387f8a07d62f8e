/*
 * Paints a bar chart into a Compose DrawScope, clipped to the canvas: thin vertical ticks at each
 * time point's x position, then one rectangle per segment in list order. Each bar's colour comes
 * from the selected category and the show-all flag.
 */
package app.recording2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp
import com.caltevex.soundrecordings.SoundClassificationCategory

class SegmentBarsDrawer(
    private val timePoints: List<DailyBelmeniaTimePoint>,
    private val segmentBars: List<SegmentBar>,
    private val selectedCategory: SoundClassificationCategory?,
    private val showAllCategories: Boolean,
    private val bottomOffset: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val canvasWidth = drawScope.size.width
        val canvasHeight = drawScope.size.height

        drawScope.clipRect(left = 0f, top = 0f, right = canvasWidth, bottom = canvasHeight) {
            val tickThickness = 1.dp.toPx()
            // Ticks are 1 dp wide and span the whole clip height from the top.
            timePoints.forEach { entry ->
                val bottomY = size.height - size.height
                val tickHeight = size.height
                drawRect(
                    brush = TickBrush,
                    topLeft = Offset(entry.position, bottomY),
                    size = Size(tickThickness, tickHeight)
                )
            }

            segmentBars.forEach { segment ->
                val category = selectedCategory?.takeIf { it in segment.categories } ?: segment.categories.first()
                // With no selection and show-all off, category is never null, so it never equals
                // selectedCategory and every bar is drawn inactive.
                val color = if (showAllCategories || selectedCategory == category) {
                    segment.recordings.firstNotNullOfOrNull { (_, c) -> category.takeIf { it == c } }
                        ?.let { SoundRecordingEditDefaults.recordingColor(it) } ?: SoundRecordingEditDefaults.categoryColor(category)
                } else {
                    InactiveSegmentColor
                }

                val segmentHeight = segment.height - bottomOffset
                // Bars rise from the canvas bottom: with canvas height 200, segment height 120 and
                // bottomOffset 20, the bar is 100 high, from y 100 to 200.
                val segmentY = canvasHeight - segmentHeight
                drawRect(
                    color = color,
                    topLeft = Offset(segment.startX, segmentY),
                    size = Size(segment.width, segmentHeight)
                )
            }
        }
    }

}
