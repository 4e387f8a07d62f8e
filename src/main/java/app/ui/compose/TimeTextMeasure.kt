/*
 * Chooses a font size and a row layout for time-picker text inside a given area. findCellConfig
 * narrows the candidate font sizes by the style and converts the area to pixels. It then measures
 * the text through the listener and derives an odd row count and a cell height no smaller than the
 * measured text.
 */
package app.ui.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch3.ArrayUtils
import app.engine.SleepTimeListener
import app.engine.candidateFontSizes
import kotlin.math.roundToInt

object TimeTextMeasure {

    val columnRange = 3..5
    val sampleText = AnnotatedString("88:88")
    val sampleSpacing = 64f

    // Picks the largest font that fits the size and splits the height into an odd number of rows.
    fun SleepTimeListener.findCellConfig(
        size: DpSize,
        measureText: AnnotatedString = sampleText,
        textStyle: TextStyle = TextStyle(fontSize = 36.sp, fontFamily = FontFamily.Monospace)
    ): TimePickerContentConfig {
        var goodSizes = candidateFontSizes
        if (!textStyle.fontSize.value.isNaN()) {
            // An unspecified font size has a NaN value, and in that case every candidate size is
            // kept.
            goodSizes = goodSizes.filter { it <= textStyle.fontSize.value }.toIntArray()
        }
        val scale = density.density
        val maxSize = IntSize(
            (size.width.value * scale).roundToInt(),
            (size.height.value * scale).roundToInt()
        )
        val sample = measure(1, maxSize, measureText, textStyle, goodSizes)
        val textHeight = sample.layoutResult.size.height
        var possibleColumns = 1
        if (size.height >= (sampleSpacing * 2).dp) {
            // Turns height/64 into an odd count clamped to 3..5: 300dp gives 3, 450dp gives 7
            // clamped to 5, and 128dp gives 1 raised to 3; below 128dp there is a single row.
            possibleColumns = (((size.height.value / sampleSpacing).toInt() + 1) / 2 * 2 - 1).coerceIn(columnRange)
        }
        // The cell is never shorter than the measured text height, converted to dp.
        val width = maxOf(size.height / possibleColumns, ArrayUtils.toDp(textHeight, density))
        return TimePickerContentConfig(
            cellTextStyle = sample.style,
            cellHeight = width.value,
            cellTextHeight = density.run { textHeight.toDp() }.value,
            cells = possibleColumns
        )
    }
}
