/*
 * Animates header pages as they slide, scaling, fading and shifting each page's text according to
 * its distance from the centre. transformPage turns the page position into a fraction: 1 at the
 * centre and 0 at one page away or more. That fraction drives the left, top and bottom texts and
 * the page itself. fitTextSize finds a text size that fits a width and a line limit. Both it and
 * the left-text width measurement store their results by text string for the life of the
 * transformer.
 */
package app.logheader

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.util.Range
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.viewpager2.widget.ViewPager2
import app.util2.SharedHelpers
import util.toPixels
import com.dorbenor.app.R
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlin.math.max

class LogHeaderPageTransformer(
    context: Context,
    private val alphaRangeBottom: Range<Float>,
    private val splitColoring: Boolean
) : ViewPager2.PageTransformer {
    /**
     * Pixel sizes read once from dimension resources when the transformer is built.
     */
    private val textSizeLarge = context.resources.getDimension(R.dimen.text_size_even_larger_again_dp)
    private val textSizeTiny = context.resources.getDimension(R.dimen.text_size_tiny_dp)
    private val textSizeSmall = context.resources.getDimension(R.dimen.text_size_small_dp)
    private val textSizeUltraTiny = context.resources.getDimension(R.dimen.text_size_ultra_tiny_dp)
    /**
     * Ranges run from lower to upper and are applied through interpolateAlpha. The top text's
     * first part and the left text fade to half, while the rest of the top text fades out fully.
     */
    private val topAlphaRange = Range(0.5f, 1f)
    private val sideAlphaRange = Range(0f, 1f)
    private val middleAlphaRange = Range(0.5f, 1f)
    private val highlightColor = ContextCompat.getColor(context, R.color.log_header_top)

    /**
     * Both caches are keyed only by text and never evicted. A string keeps its first result even
     * when a later call passes a different width or size limits.
     */
    private val widthCache = LinkedHashMap<String, Int>()
    private val sizeCache = LinkedHashMap<String, Float>()

    override fun transformPage(page: View, pos: Float) {
        val absPos = abs(pos)
        // Example: pos -0.25 gives absPos 0.25 and fraction 0.75, and any pos of magnitude 1 or
        // more gives 0.
        val fraction = 1f - (if (absPos < 1f) absPos else 1f)
        val view = page
        val top = view.requireViewById<TextView>(R.id.top)
        val bottom = view.requireViewById<TextView>(R.id.bottom)
        val left = view.requireViewById<TextView>(R.id.left)
        val maxTextWidth = (left.width - left.paddingLeft - left.paddingRight)
        val maxTextSize = fitTextSize(
            view = left,
            width = maxTextWidth.toFloat(),
            minTextSize = textSizeTiny,
            initialSize = textSizeLarge
        )
        // Off-centre floor: 60% of the centred size, but never under the tiny size. Example: a
        // centred size of 40 gives 24, unless the tiny size is larger.
        val minTextSize = max(maxTextSize * 0.6f, textSizeTiny)
        left.run {
            val middleTextString = text.toString()
            val textWidth1 = widthCache[middleTextString]
                ?: Rect().let {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
                    paint.getTextBounds(middleTextString, 0, middleTextString.length, it)
                    it.width().also { width ->
                        widthCache[middleTextString] = width
                    }
                }
            // At the centre the shift is 0, and at fraction 0.75 the shift is a quarter of the
            // floor-size text width plus 4.toPixels().
            translationX = (1f - fraction) * (textWidth1 + 4.toPixels())
            alpha = interpolateAlpha(middleAlphaRange, fraction)

            // The size falls linearly with the fraction but is clamped at the floor, so the text
            // shrinks only to 60% of its centred size.
            val textSize = maxTextSize * fraction
            setTextSize(TypedValue.COMPLEX_UNIT_PX, max(textSize, minTextSize))
        }
        // When this tag equals Boolean true, split coloring is turned off and the bottom text
        // stays fully opaque.
        val hasFutureEntries = view.getTag(R.id.tag_last_entry) == true
        top.run {
            if (text.isNotEmpty()) {
                // The spans are rebuilt on every call so that the colors follow the fraction. Both
                // colors use highlightColor with alphas from different ranges. Example: fraction
                // 0.5 gives 0.75 * 255 = 191 for the first part and 0.5 * 255 = 127 for the rest.
                val res = SpannableString(top.text)
                val timeAlpha = interpolateAlpha(topAlphaRange, fraction)
                val dateAlpha = interpolateAlpha(sideAlphaRange, fraction) * 255f
                val timeColor = ColorUtils.setAlphaComponent(highlightColor, (timeAlpha * 255f).toInt())
                val dateColor = ColorUtils.setAlphaComponent(highlightColor, dateAlpha.toInt())
                // The first three characters fade differently from the rest of the text
                if (splitColoring && !hasFutureEntries && text.length >= 3) {
                    val splitIndex = 3
                    res.setSpan(ForegroundColorSpan(timeColor), 0, splitIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    res.setSpan(ForegroundColorSpan(dateColor), splitIndex, res.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    // Without a split, the whole text takes the color whose alpha never drops
                    // below half.
                    res.setSpan(ForegroundColorSpan(timeColor), 0, res.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                setText(res)
                // The available width runs from the top text's left screen edge to the page's
                // right edge, using measured widths.
                val textWidth2 = getScreenBounds(page).right - getScreenBounds(this).left
                val maxTextSize2 = fitTextSize(
                    view = this,
                    width = textWidth2,
                    minTextSize = textSizeUltraTiny,
                    initialSize = textSizeSmall
                )
                // The same 60% floor rule applies here, bounded below by the ultra tiny size.
                val minTextSize2 = max(maxTextSize2 * 0.6f, textSizeUltraTiny)
                val textSize2 = maxTextSize2 * fraction
                setTextSize(TypedValue.COMPLEX_UNIT_PX, max(textSize2, minTextSize2))
            }
        }
        bottom.run {
            // The bottom text's fade range is supplied per section through alphaRangeBottom.
            alpha = if (hasFutureEntries) 1f else interpolateAlpha(alphaRangeBottom, fraction)
        }

        view.apply {
            // The page stays fully opaque until the magnitude of pos passes 1, then fades to 0 at
            // 1.5. Example: 1.25 gives (1 - 1.25) * 2 + 1 = 0.5.
            alpha = ((1f - absPos) * 2f + 1f).coerceIn(0f, 1f)

            // The integer division truncates before the multiply by pos. Example: width 100 gives
            // 66, so pos 0.5 shifts the page by -33 pixels.
            translationX = -(width * 2 / 3) * pos
        }
    }

    /**
     * Returns the cached size for the text if there is one. Otherwise it tests initialSize against
     * the width and line limit, and on overflow searches between 0 and initialSize. The result is
     * raised to minTextSize and cached.
     */
    private fun fitTextSize(
        view: TextView,
        width: Float,
        minTextSize: Float,
        initialSize: Float
    ): Float {
        val value = view.text.toString()
        sizeCache[value]?.also { return it }

        var finalTextSize = initialSize

        val text = view.text
        val r = view.context.resources
        val displayMetrics = r.displayMetrics
        val textPaint = TextPaint()
        textPaint.set(view.paint)
        textPaint.textSize = finalTextSize

        val isSingleLine = view.maxLines == 1
        // A single line that is too wide always needs resizing, otherwise check the wrapped line count
        val requiresResize = if (isSingleLine && textPaint.measureText(text, 0, text.length) > width) {
            true
        } else {
            // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so this simply
            // resets the paint to initialSize.
            textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, initialSize, displayMetrics)

            // A single line that fits by measureText also lands here, and then must wrap to no
            // more lines than maxLines.
            val staticLayout = StaticLayout(
                text,
                textPaint,
                width.toInt(),
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                true
            )

            staticLayout.lineCount > view.maxLines
        }

        if (requiresResize) {
            finalTextSize = SharedHelpers.findFittingTextSize(
                text = text,
                paint = textPaint,
                targetWidth = width,
                maxLines = view.maxLines,
                low = 0f,
                high = initialSize,
                metrics = displayMetrics
            )
        }

        // The floor is applied after the search, so the returned size can still overflow when
        // minTextSize is too large to fit.
        if (finalTextSize < minTextSize) {
            finalTextSize = minTextSize
        }
        sizeCache[value] = finalTextSize

        return finalTextSize
    }

    /**
     * One buffer is reused by every getScreenBounds call, which reads it right after filling it.
     */
    private val screenLocation = IntArray(2)

    /**
     * Uses the view's screen location plus its measured size, not its laid-out size.
     */
    private fun getScreenBounds(view: View): RectF {
        view.getLocationOnScreen(screenLocation)
        val cacheLocation = screenLocation
        val left: Float = cacheLocation[0].toFloat()
        val top2: Float = cacheLocation[1].toFloat()
        return RectF(
            left,
            top2,
            left + view.measuredWidth.toFloat(),
            top2 + view.measuredHeight.toFloat()
        )
    }

    /**
     * Example: range 0.5 to 1 at fraction 0.25 gives 1 - 0.75 * 0.5 = 0.625.
     */
    companion object {
        // Moves linearly from the range's lower bound (fraction 0) to its upper bound (fraction 1)
        fun interpolateAlpha(alphaRange: Range<Float>, fraction: Float) =
            alphaRange.upper - (1 - fraction) * (alphaRange.upper - alphaRange.lower)
    }
}
