/*
 * Measures a fixed 90-character sample once, at construction, to get line heights and an average
 * character width in Dp for chart text. Apart from that, it forwards its ChartTheme members to the
 * defaults it was given. In init, both measurements use unbounded constraints and a single line:
 * defaults.valueStyle for the primary height and the width, and defaults.labelStyle for the
 * secondary height. Each pixel size is converted with defaults.density. charWidth and
 * secondaryLineHeight are Compose state, so composables that read them are recomposed when they
 * change; the primary height stays a local value.
 */
package app.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextMeasurer as TextMeasureService
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt
import app.coroutines3.AppUtils

class ChartTextMeasurer(
    defaults: ChartDefaults,
    textMeasureService: TextMeasureService,
) : ChartTheme {
    companion object {
        // Printable ASCII characters '!' through 'z', measured to get an average glyph width.
        @JvmField
        val alphabetText: AnnotatedString =
            AnnotatedString((33..122).map { it.toChar() }.joinToString(""))
    }

    val defaults: ChartTheme
    /**
     * charWidth starts at 0 dp and is assigned once, in init, because the setter is private.
     */
    var charWidth: Dp by mutableStateOf(Dp(0f))
        private set
    val secondaryLineHeight: MutableState<Dp>
    val measureCache: SnapshotStateMap<Any?, Any?>

    init {
        this.defaults = defaults
        val zero = 0f
        val primaryLineHeight = mutableStateOf(Dp(zero))
        secondaryLineHeight = mutableStateOf(Dp(zero))
        measureCache = SnapshotStateMap()
        val primaryStyle = defaults.valueStyle
        // Width and height bounds both unbounded.
        val constraints = Constraints()
        val sample = alphabetText
        val primary = textMeasureService.measure(sample, primaryStyle, maxLines = 1, constraints = constraints)
        val secondary = textMeasureService.measure(sample, defaults.labelStyle, maxLines = 1, constraints = constraints)
        val primarySize = primary.size
        val density = defaults.density
        val primaryHeight = AppUtils.pxToDp(primarySize.height, density)
        primaryLineHeight.value = primaryHeight
        val secondaryHeight = AppUtils.pxToDp(secondary.size.height, density)
        secondaryLineHeight.value = secondaryHeight
        // The average width is the sample's total width in pixels divided by its 90 characters,
        // rounded before pxToDp. For example, 900 px gives 10 px.
        val averageWidth = AppUtils.pxToDp(
            (primarySize.width.toFloat() / sample.text.length).roundToInt(),
            density,
        )
        charWidth = averageWidth
    }

    override val padding: Dp get() = defaults.padding

    override val strokeWidth: Float get() = defaults.strokeWidth

    override val radius: Float get() = defaults.radius

    override val color get() = defaults.color

    override val height: Dp get() = defaults.height

    /**
     * This calls the defaults' own decorate extension on the receiving modifier, so decoration is
     * exactly what defaults does.
     */
    override fun Modifier.decorate(items: List<*>): Modifier = with(defaults) { this@decorate.decorate(items) }

    override val labelStyle: TextStyle get() = defaults.labelStyle

    override val width: Float get() = defaults.width

    override val valueStyle: TextStyle get() = defaults.valueStyle

    /**
     * Multiplication is delegated to the defaults' Float.times in the same way as decorate.
     */
    override fun Float.times(other: Float): Float = with(defaults) { this@times.times(other) }

    override val gapPx: Float get() = defaults.gapPx

    override fun spacing(): Dp = defaults.spacing()

    @Composable
    override fun drawText(
        text: CharSequence,
        style: TextStyle,
        modifier: Modifier,
        textAlign: TextAlign,
    ) {
        // Text is drawn through renderText, which is given defaults rather than this measurer.
        renderText(text, style, modifier, textAlign, defaults)
    }
}
