/*
 * Keeps a stroke paint and a progress value in 0 to 1, which advance derives from time plus phase.
 * lerp maps such a value into one of the ranges.
 */
package app.mandala2

import android.content.res.Resources
import android.graphics.Paint
import app.range.FloatRange

class RippleStroke(
    val phase: Float,
    val count: Int,
    val resources: Resources
) {
    val radiusRange = FloatRange(0.1f, 10f)
    val widthRange = FloatRange(0.15f, 1f)
    val offsetRange = FloatRange(0.01f, 1.1f)

    val paint = Paint()

    init {
        paint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    var progress = 0f

    /**
     * Sums in 0..1 stay as they are, so 1 is kept. Other sums keep their fractional part: 1.2
     * gives 0.2 and -0.3 gives 0.7.
     */
    fun advance(time: Float) {
        val r = time + phase
        if (r in 0f..1f) {
            progress = r
        } else {
            progress = r - Math.floor(r.toDouble()).toFloat()
        }
    }

    companion object {
        /**
         * v = 0 gives lower and v = 1 gives upper. widthRange at 0.5 gives 0.575.
         */
        fun lerp(range: FloatRange, v: Float): Float {
            return range.lower + (range.upper - range.lower) * v
        }
    }
}
