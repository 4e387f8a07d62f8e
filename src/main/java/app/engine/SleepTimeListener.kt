package app.engine

import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp

/** The font sizes (sp) that the time picker's texts are fitted from, smallest first. */
val candidateFontSizes = intArrayOf(8, 10, 12, 14, 16, 18, 20, 24, 28, 32, 36, 40, 48, 56, 64, 72, 80, 96)

/** A text style and the layout of a text in it. */
class SleepTimeResult(val style: TextStyle, val layoutResult: TextLayoutResult)

/** Measures the time picker's texts at [density] and fits their font size to a cell. */
class SleepTimeListener(private val measurer: TextMeasurer, val density: Density) {

    /** [text] laid out in [style] within [maxLines] lines and the packed [constraints]. */
    fun measure(text: AnnotatedString, style: TextStyle, maxLines: Int, constraints: Long): TextLayoutResult =
        measure(text, style, maxLines, Constraints(constraints))

    private fun measure(text: AnnotatedString, style: TextStyle, maxLines: Int, constraints: Constraints): TextLayoutResult =
        measurer.measure(text, style, maxLines = maxLines, constraints = constraints, density = density)

    /**
     * [style] at the largest of [fontSizes] that lays [text] out in [maxLines] lines within
     * [maxSize] without overflow; the smallest size when none fits.
     */
    fun measure(maxLines: Int, maxSize: IntSize, text: AnnotatedString, style: TextStyle, fontSizes: IntArray): SleepTimeResult {
        val constraints = Constraints(maxWidth = maxSize.width, maxHeight = maxSize.height)
        var result: SleepTimeResult? = null
        for (size in fontSizes.sortedDescending()) {
            val sized = style.copy(fontSize = size.sp)
            val layout = measure(text, sized, maxLines, constraints)
            result = SleepTimeResult(sized, layout)
            if (!layout.multiParagraph.didExceedMaxLines && !layout.hasVisualOverflow) break
        }
        return result ?: SleepTimeResult(style, measure(text, style, maxLines, constraints))
    }
}

/** The composition's SleepTimeListener, by default one for its fonts, density and direction. */
val LocalSleepTimeListener = compositionLocalWithComputedDefaultOf {
    val density = LocalDensity.currentValue
    SleepTimeListener(TextMeasurer(LocalFontFamilyResolver.currentValue, density, LocalLayoutDirection.currentValue), density)
}
