/*
 * Draws one month as a square ring. A faint track is always drawn. Unless the view is empty, it
 * also draws a filled inner circle and red, yellow and green arcs that start at 12 o'clock and run
 * clockwise. The caller sets the sweeps and the empty flag, and onDraw reads them.
 */
package com.dorbenor.app.ui.log.common.renlefen.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dorbenor.app.R
import util.toPixels

/**
 * Custom view for monthly sleep note trend entries.
 *
 * Draws a ring for a single month: a track circle, and unless the view is
 * empty, a filled inner circle with red, yellow and green arcs on the ring.
 */
class SleepNoteTrendMonthEntryView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * Sweeps are in degrees. Each arc starts at the top, so a larger sweep hides the part of an
     * earlier arc it covers. The values are read only in onDraw, so a change shows on the view's
     * next draw.
     */
    var greenSweep = 0f
    var yellowSweep = 0f
    var redSweep = 0f

    private var empty = false

    private val fillPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white_15)
        isAntiAlias = true
    }

    private val trackPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white_05)
        isAntiAlias = true
        strokeWidth = STROKE_WIDTH
        style = Paint.Style.STROKE
    }

    private val greenPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.good_green)
        isAntiAlias = true
        strokeWidth = ARC_STROKE_WIDTH
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val yellowPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.medium_yellow)
        isAntiAlias = true
        strokeWidth = ARC_STROKE_WIDTH
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val redPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.bad_red)
        isAntiAlias = true
        strokeWidth = ARC_STROKE_WIDTH
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height / 2f
        // Using half the height as the radius relies on onMeasure making the view square, and half
        // the stroke is taken off so the track stays inside the bounds. For example, height 100
        // and stroke 6 give a radius of 97.
        val radius = cy - (STROKE_WIDTH / 2f)

        // Draw outer track
        canvas.drawCircle(cx, cy, radius, trackPaint)

        // In the empty state only the track is drawn. Otherwise the inner fill has radius cy -
        // TRACK_INSET, so a gap stays between the fill and the ring.
        if (empty) return

        // Draw inner filled circle
        canvas.drawCircle(cx, cy, cy - TRACK_INSET, fillPaint)

        // Arc bounding rect
        val left = STROKE_WIDTH / 2f
        // The arc rectangle is inset by half the track stroke, which centres the arcs on the
        // track's line.
        val top = left
        val right = canvas.width - STROKE_WIDTH / 2f
        val bottom = canvas.height - STROKE_WIDTH / 2f

        // -90 degrees is 12 o'clock. Red is drawn first and green last, so where sweeps overlap,
        // green shows on top, then yellow.
        canvas.drawArc(left, top, right, bottom, -90f, redSweep, false, redPaint)
        canvas.drawArc(left, top, right, bottom, -90f, yellowSweep, false, yellowPaint)
        canvas.drawArc(left, top, right, bottom, -90f, greenSweep, false, greenPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The view takes the shorter side for both dimensions, so a 200×120 measure becomes
        // 120×120.
        val d = minOf(measuredWidth, measuredHeight)
        setMeasuredDimension(d, d)
    }

    /**
     * This sets only the flag and does not redraw, so the change appears on the next draw.
     */
    fun setEmptyState(isEmpty: Boolean) {
        this.empty = isEmpty

    }

    companion object {
        private val TRACK_INSET = 8.toPixels()
        private val STROKE_WIDTH = 6.toPixels().toFloat()
        /**
         * The arc stroke is half the track stroke (3 against 6), so the arcs fit inside the
         * track's width.
         */
        private val ARC_STROKE_WIDTH = 3.toPixels().toFloat()
    }
}
