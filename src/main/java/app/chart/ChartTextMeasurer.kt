package app.chart

import i1.*
import androidx.compose.ui.text.x0_2
import app.text.TextMeasureService
import app.ui.text.TextUtils
import app.coroutines3.AppUtils

/**
 * Measures a sample text once, when constructed. Every ChartTheme method delegates to defaults.
 */
class ChartTextMeasurer(
    defaults: ChartDefaults,
    textMeasureService: TextMeasureService,
) : ChartTheme {
    companion object {
        // Printable ASCII characters '!' through 'z', measured to get an average glyph width.
        @JvmField
        val alphabetText: androidx.compose.ui.text.g_2 =
            l8.v_2.u((33..122).map { it.toChar() }.joinToString(""))
    }

    val defaults: ChartTheme
    val charWidth: i1.h1_2<l3.f_2>
    val secondaryLineHeight: i1.h1_2<l3.f_2>
    val measureCache: t1.u_2

    init {
        this.defaults = defaults
        val zero = 0f
        charWidth = i1.b_2.t(l3.f_2(zero))
        val primaryLineHeight = i1.b_2.t(l3.f_2(zero))
        secondaryLineHeight = i1.b_2.t(l3.f_2(zero))
        measureCache = t1.u_2()
        val primaryStyle = defaults.primaryTextStyle
        // Width and height bounds packed into one value, both unbounded.
        val unbounded = Int.MAX_VALUE.toLong()
        // Both halves hold Int.MAX_VALUE, giving 0x7FFFFFFF7FFFFFFF.
        val constraints = (unbounded shl 32) or (unbounded and 0xffffffffL)
        val sample = alphabetText
        val primary = textMeasureService.measure(sample, primaryStyle, 1, constraints)
        val secondary = textMeasureService.measure(sample, defaults.secondaryTextStyle, 1, constraints)
        val primarySize = primary.c
        val density = defaults.density
        // The low 32 bits of the measured size give the height, and the high 32 bits give the
        // width.
        val primaryHeight = AppUtils.pxToDp((primarySize and 0xffffffffL).toInt(), density)
        primaryLineHeight.value = l3.f_2(primaryHeight)
        val secondaryHeight = AppUtils.pxToDp((secondary.c and 0xffffffffL).toInt(), density)
        secondaryLineHeight.value = l3.f_2(secondaryHeight)
        val averageWidth = AppUtils.pxToDp(
            TextUtils.roundToInt((primarySize shr 32).toInt().toFloat() / sample.b.length),
            density,
        )
        // These values are set only here. Later changes to the text styles are not measured again.
        charWidth.value = l3.f_2(averageWidth)
    }

    override fun verticalPadding(): Float = defaults.verticalPadding()

    override fun barHeight(): Float = defaults.barHeight()

    override fun barSpacing(): Float = defaults.barSpacing()

    override fun gridLineColor(): Long = defaults.gridLineColor()

    override fun cornerRadius(): Float = defaults.cornerRadius()

    override fun v1.r_2.forItems(items: List<*>): v1.r_2 = with(defaults) { this@forItems.forItems(items) }

    override fun axisTextStyle(): x0_2 = defaults.axisTextStyle()

    override fun labelSpacing(): Float = defaults.labelSpacing()

    override fun titleTextStyle(): x0_2 = defaults.titleTextStyle()

    override fun barOffset(height: Float, borderWidth: Float): Float = defaults.barOffset(height, borderWidth)

    override fun label(
        text: CharSequence,
        style: x0_2,
        modifier: v1.r_2,
        maxLines: Int,
        composer: i1.r_2,
        changed: Int,
    ) {
        composer.W(-580749504)
        // Only the bits under mask 0x1ffe of changed are forwarded.
        SleepChartRenderer.label(text, style, modifier, maxLines, defaults, composer, changed and 0x1ffe, 0)
        composer.p(false)
    }
}
