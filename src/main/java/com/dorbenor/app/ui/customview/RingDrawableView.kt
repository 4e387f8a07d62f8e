/*
 * Draws a single white ring stroke whose arc length follows progress, starting at the top and
 * running clockwise. In inverse mode it draws the uncovered part of the ring instead. Arc bounds
 * are recomputed on each size change.
 */
package com.dorbenor.app.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.dorbenor.app.R
import androidx.core.content.ContextCompat as ColorCompat
import dimens.toPixels

class RingDrawableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint: Paint

    private val arcBounds = RectF()

    /**
     * The setter keeps its name through code shrinking, so it can still be reached by name.
     */
    @set:Keep
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var inverse: Boolean = false

    init {
        val defaultLineSize = toPixels(3)
        paint = Paint().apply {
            isAntiAlias = true
            strokeWidth = defaultLineSize
            style = Paint.Style.STROKE
            color = ColorCompat.getColor(context, R.color.white)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sweepAngle = 360f * progress
        // Inverse mode draws the part of the ring that is not yet covered
        val startAngle = if (inverse) sweepAngle - 90f else -90f
        val sweep = if (inverse) 360f - sweepAngle else sweepAngle
        canvas.drawArc(arcBounds, startAngle, sweep, false, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val lineSize = paint.strokeWidth
        // The bounds are inset by the stroke width on every side. Both dimensions come from the
        // width, so the ring is a square sized by the width.
        arcBounds.set(lineSize, lineSize, (width - lineSize), (width - lineSize))
    }
}
