/*
 * Draws concentric stroked circles centred in the view's bounds, one for each entry of a
 * ten-colour palette chosen by theme. setTheme builds the palette and one RippleStroke per colour,
 * with first constructor arguments spaced evenly from 0 to 0.9. prepare and updateRange move every
 * stroke forward through advance and request a redraw. onDraw reads each stroke's progress and
 * derives the circle's radius, stroke width and alpha from it. setTheme runs in init, so the
 * lateinit rings and colors are filled before any other method reads them.
 */
package app.mandala2

import android.content.Context
import android.graphics.Canvas
import app.graphics.ColorAlpha
import app.mandala.AnimatedValue
import app.ui.color.ColorUtils.packRgb
import com.motionscape.belmenia.theme.RingTheme
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.sin

class RingWaveView(context: Context) : PreviewView(context) {
    /**
     * Holds the last x passed to updateRange. Its value is read back as the negated advance step
     * for every ring.
     */
    private val scrollState = AnimatedValue()
    /**
     * After setTheme this holds exactly ten strokes, one per entry of colors and in the same
     * order.
     */
    private lateinit var rings: ArrayList<RippleStroke>
    private lateinit var colors: IntArray

    init {
        setTheme(RingTheme.MOONRISE)
    }

    override fun prepare() {
        // Each ring is advanced by its own phase divided by the ring count. With ten rings, a
        // phase of 0.3 gives a step of 0.03.
        rings.forEach { it.advance(it.phase / rings.size) }
        invalidate()
    }

    override fun reset() {}

    override fun updateRange(x: Float, y: Float) {
        scrollState.value = x
        // Every ring gets the same step, the negated x. So x = 0.2 advances each ring by −0.2.
        rings.forEach { it.advance(-scrollState.value) }
        invalidate()
    }

    fun setTheme(theme: RingTheme) {
        // The palette is picked by theme and then resized to ten entries by cycling. MOONRISE's
        // six colours give indices 0–5 and then 0–3 again, while PLUTO's eighteen and ROSE's
        // twelve are cut to their first ten.
        colors =
            when (theme) {
                RingTheme.MOONRISE -> {
                    // Each component is an 8-bit channel scaled into 0–1 as a double before
                    // packRgb combines the three.
                    intArrayOf(
                        packRgb((184 / 255f).toDouble(), (226 / 255f).toDouble(), (151 / 255f).toDouble()),
                        packRgb((249 / 255f).toDouble(), (217 / 255f).toDouble(), (140 / 255f).toDouble()),
                        packRgb((244 / 255f).toDouble(), (168 / 255f).toDouble(), (139 / 255f).toDouble()),
                        packRgb((232 / 255f).toDouble(), (122 / 255f).toDouble(), (164 / 255f).toDouble()),
                        packRgb((142 / 255f).toDouble(), (90 / 255f).toDouble(), (247 / 255f).toDouble()),
                        packRgb((121 / 255f).toDouble(), (214 / 255f).toDouble(), (249 / 255f).toDouble()),
                    )
                }

                RingTheme.PLUTO -> {
                    intArrayOf(
                        packRgb((146 / 255f).toDouble(), (0 / 255f).toDouble(), (59 / 255f).toDouble()),
                        packRgb((206 / 255f).toDouble(), (7 / 255f).toDouble(), (85 / 255f).toDouble()),
                        packRgb((218 / 255f).toDouble(), (64 / 255f).toDouble(), (122 / 255f).toDouble()),
                        packRgb((240 / 255f).toDouble(), (127 / 255f).toDouble(), (90 / 255f).toDouble()),
                        packRgb((239 / 255f).toDouble(), (89 / 255f).toDouble(), (49 / 255f).toDouble()),
                        packRgb((236 / 255f).toDouble(), (60 / 255f).toDouble(), (26 / 255f).toDouble()),
                        packRgb((243 / 255f).toDouble(), (175 / 255f).toDouble(), (34 / 255f).toDouble()),
                        packRgb((245 / 255f).toDouble(), (180 / 255f).toDouble(), (51 / 255f).toDouble()),
                        packRgb((247 / 255f).toDouble(), (199 / 255f).toDouble(), (88 / 255f).toDouble()),
                        packRgb((149 / 255f).toDouble(), (210 / 255f).toDouble(), (107 / 255f).toDouble()),
                        packRgb((119 / 255f).toDouble(), (195 / 255f).toDouble(), (68 / 255f).toDouble()),
                        packRgb((87 / 255f).toDouble(), (159 / 255f).toDouble(), (43 / 255f).toDouble()),
                        packRgb((45 / 255f).toDouble(), (127 / 255f).toDouble(), (193 / 255f).toDouble()),
                        packRgb((61 / 255f).toDouble(), (172 / 255f).toDouble(), (247 / 255f).toDouble()),
                        packRgb((66 / 255f).toDouble(), (193 / 255f).toDouble(), (247 / 255f).toDouble()),
                        packRgb((93 / 255f).toDouble(), (17 / 255f).toDouble(), (247 / 255f).toDouble()),
                        packRgb((56 / 255f).toDouble(), (2 / 255f).toDouble(), (218 / 255f).toDouble()),
                        packRgb((45 / 255f).toDouble(), (3 / 255f).toDouble(), (143 / 255f).toDouble()),
                    )
                }

                RingTheme.ROSE -> {
                    intArrayOf(
                        packRgb((112 / 255f).toDouble(), (3 / 255f).toDouble(), (49 / 255f).toDouble()),
                        packRgb((232 / 255f).toDouble(), (122 / 255f).toDouble(), (164 / 255f).toDouble()),
                        packRgb((190 / 255f).toDouble(), (40 / 255f).toDouble(), (19 / 255f).toDouble()),
                        packRgb((244 / 255f).toDouble(), (168 / 255f).toDouble(), (139 / 255f).toDouble()),
                        packRgb((185 / 255f).toDouble(), (122 / 255f).toDouble(), (25 / 255f).toDouble()),
                        packRgb((249 / 255f).toDouble(), (217 / 255f).toDouble(), (140 / 255f).toDouble()),

                        packRgb((70 / 255f).toDouble(), (124 / 255f).toDouble(), (36 / 255f).toDouble()),
                        packRgb((184 / 255f).toDouble(), (226 / 255f).toDouble(), (151 / 255f).toDouble()),
                        packRgb((36 / 255f).toDouble(), (101 / 255f).toDouble(), (144 / 255f).toDouble()),
                        packRgb((121 / 255f).toDouble(), (214 / 255f).toDouble(), (249 / 255f).toDouble()),
                        packRgb((31 / 255f).toDouble(), (3 / 255f).toDouble(), (108 / 255f).toDouble()),
                        packRgb((142 / 255f).toDouble(), (90 / 255f).toDouble(), (247 / 255f).toDouble()),
                    )
                }
            }.let { baseColors ->
                (0..9).map { baseColors[it % baseColors.size] }.toIntArray()
            }

        // With ten colours the step is 0.1, so ring i is created with i × 0.1 as its first
        // argument: 0, 0.1, … 0.9.
        val phaseIncr = 1f / colors.size
        // A fresh list replaces the old one, so strokes from a previous theme are dropped along
        // with their progress.
        rings =
            ArrayList<RippleStroke>(colors.size).apply {
                colors.forEachIndexed { index, bandColor ->
                    add(RippleStroke(index * phaseIncr, bandColor, resources))
                }
            }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rings.forEach { ripple ->
            val r = bounds
            val t = ripple.progress
            // Together with the next line this gives offset = 1 − sin(π/2 · (1 − t)). It rises
            // slowly from 0 at t = 0 to 1 at t = 1; t = 0.5 gives about 0.29.
            val widthProgress = PI.toFloat() / 2f * (1f - t)
            val offset = 1f - sin(widthProgress.toDouble()).toFloat()
            // The eased offset picks a point in offsetRange, which is then scaled by the larger
            // side of the bounds.
            val radius = RippleStroke.lerp(ripple.offsetRange, offset) * max(r.width(), r.height())
            // Alpha follows t linearly through widthRange, unlike the eased radius.
            val alpha = RippleStroke.lerp(ripple.widthRange, t)

            val cx = r.left + r.width() / 2f
            val cy = r.top + r.height() / 2f

            ripple.resources.displayMetrics.run {
                // scale compares the screen to the bounds. A 1080-pixel-wide screen with 540-wide
                // bounds gives at least 2, which halves the stroke width below.
                val scale = max(widthPixels / r.width(), heightPixels / r.height())

                ripple.paint.apply {
                    // Stroke width interpolates radiusRange at t, converts it by density, doubles
                    // it and divides it by scale.
                    strokeWidth = RippleStroke.lerp(ripple.radiusRange, t) * ripple.resources.displayMetrics.density * 2 / scale
                    // The alpha fraction becomes 0–255 by truncation, so 0.5 gives 127, and it is
                    // applied to ripple.count.
                    color = ColorAlpha.setAlpha(ripple.count, (alpha * 255).toInt())
                }
            }

            // Half the radius is drawn, so an interpolated value of 1 gives a circle whose radius
            // is half the larger side.
            canvas.drawCircle(cx, cy, radius / 2, ripple.paint)
        }
    }
}
