/*
 * Paints a bar background with a brush and adds a rounded band around a tracked offset. Variant 0
 * runs in a CacheDrawScope and passes a variant 1 copy, which carries the same brush, width,
 * radius and state, to onDrawBehind through i0_2. That copy does the drawing.
 */
package com.dorbenor.ui.bar

import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.MutableState as y0_2
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.draw.CacheDrawScope
import kotlin.Unit
import ui.scroll.i0_2

class BarDrawLambda(private val `$brush`: Brush, private val `$width`: Float, private val `$cornerRadius`: Long,
                    private val `$progress`: y0_2<Int>, private val `$variant`: Int) : (Any?) -> Any? {
    override fun invoke(pContainer: Any?): Any? {
        if (`$variant` == 0) {
            return (pContainer as CacheDrawScope).onDrawBehind(
                i0_2(
                    8, BarDrawLambda(`$brush`, `$width`, `$cornerRadius`, `$progress`, 1)
                )
            )
        }
        // Variant 1 fills the whole area with the brush first, so the band is drawn on top of it.
        val drawBehind = pContainer as DrawScope
        drawBehind.drawRect(`$brush`)
        // The high 32 bits of the packed size hold the area width, so the band spans the full
        // width.
        val drawWithContentValue =
            Float.fromBits((drawBehind.size.packedValue shr 32).toInt())
        // full-width band, 2 * width high, centred vertically on the tracked offset
        drawBehind.drawRoundRect(
            Color.Transparent, Offset((`$progress`.value - `$width`).toRawBits()
                .toLong() and 4294967295L or (0f.toRawBits()
                .toLong() shl 32)), Size((2 * `$width`).toRawBits()
                .toLong() and 4294967295L or (drawWithContentValue.toRawBits()
                .toLong() shl 32)), CornerRadius(`$cornerRadius`)
        )
        // For example, with an offset of 100 and a width of 12, the band covers y 88 to 112.
        return Unit
    }
}
