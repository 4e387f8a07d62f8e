/*
 * Turns a density plus a few Dp and Brush inputs into the sizes and text styles that ChartTheme
 * exposes. Dp values are converted to pixels once, at construction, with the given density, so an
 * instance stays tied to that density. A new instance is needed after the density changes. The
 * overridden getters only return these precomputed fields, and equals and hashCode compare the
 * fields by value.
 */
package app.chart

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.AppDimens
import app.theme3.AppPalette
import app.theme3.TextStyles
import ui.dpToPx

class ChartDefaults internal constructor(
    val density: Density,
    positionProvider: Dp,
    spacing: Dp,
    strokeColor: Brush,
    strokeWidth: Dp,
) : ChartTheme {

    // region bars
    private val barWidth = 5.dp

    /**
     * Computed once through dpToPx from the fixed 5.dp bar width.
     */
    private val barWidthPx =
        dpToPx(
            barWidth,
            density
        )

    private val barSpacing = positionProvider

    /**
     * Half of barWidthPx; it is exposed through the color getter.
     */
    private val cornerRadius =
        CornerRadius(barWidthPx / 2)
    // endregion

    // region labels
    private val labelFontSize = with(density) {
        // Converts 13 sp to pixels and back to Dp, so the result follows the font scale of
        // density; at a font scale of 1 it comes out as 13 dp.
        13.sp.toPx().toDp()
    }

    private val labelTextStyle = TextStyles.chartLabel.copy(
        color = AppPalette.Default.labelText,
    )

    private val valueTextStyle = TextStyles.chartValue.copy(
        color = AppPalette.Default.valueText,
    )
    // endregion

    // region grid lines
    private val strokeWidthDp = strokeWidth

    private val strokeWidthPx = with(density) { strokeWidth.toPx() }

    private val strokeColor = strokeColor

    private val defaultSpacing = AppDimens.barCornerRadius

    private val gapDp = spacing

    /**
     * The spacing argument in pixels; for example 8.dp at a density of 2.5 gives 20f, and
     * strokeWidth returns this same value.
     */
    override val gapPx = with(density) { spacing.toPx() }

    override fun spacing() = gapDp
    // endregion

    init {
        if (barWidth.value.isNaN()) {
            throw IllegalArgumentException("BarWidth:$barWidth must be specified!")
        }
    }


    /**
     * Each getter returns a precomputed field: padding is barSpacing, radius is barWidthPx, height
     * is barWidth, width is strokeWidthPx, and labelStyle and valueStyle return valueTextStyle and
     * labelTextStyle.
     */
    override val padding
        get() = barSpacing

    override val strokeWidth
        get() = gapPx

    override val radius
        get() = barWidthPx

    override val color
        get() = cornerRadius

    override val height
        get() = barWidth

    override val labelStyle
        get() = valueTextStyle

    override val width
        get() = strokeWidthPx

    override val valueStyle
        get() = labelTextStyle

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChartDefaults

        return density == other.density &&
            barSpacing == other.barSpacing &&
            barWidth == other.barWidth &&
            barWidthPx == other.barWidthPx &&
            cornerRadius == other.cornerRadius &&
            labelFontSize == other.labelFontSize &&
            labelTextStyle == other.labelTextStyle &&
            valueTextStyle == other.valueTextStyle &&
            strokeWidthDp == other.strokeWidthDp &&
            strokeWidthPx == other.strokeWidthPx &&
            gapDp == other.gapDp &&
            gapPx == other.gapPx &&
            strokeColor == other.strokeColor &&
            defaultSpacing == other.defaultSpacing
    }

    /**
     * Leaves out strokeColor and defaultSpacing, which equals does compare; objects equal under
     * equals still get equal hashes, because every field hashed here is also compared there.
     */
    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + barSpacing.hashCode()
        result = 31 * result + barWidth.hashCode()
        result = 31 * result + barWidthPx.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + labelFontSize.hashCode()
        result = 31 * result + labelTextStyle.hashCode()
        result = 31 * result + valueTextStyle.hashCode()
        result = 31 * result + strokeWidthDp.hashCode()
        result = 31 * result + strokeWidthPx.hashCode()
        result = 31 * result + gapDp.hashCode()
        result = 31 * result + gapPx.hashCode()
        return result
    }
}
