// Stand-in for the Belmenia visualisation library's mandala shapes (the library isn't served): the shapes
// that MandalaView names, each a plain closed outline (lobes around a circle) instead of the library's art.
package com.motionscape.belmenia.model

import kotlin.math.PI
import kotlin.math.cos

/**
 * A closed outline around the origin: at angle a its radius is 1 - depth * (1 - cos(lobes * a)) / 2,
 * moved by [offset] to the right.
 */
enum class MandalaShape(private val lobes: Int, private val depth: Float, private val offset: Float = 0f) {
    nestCircle(0, 0f),
    offsetCircle(0, 0f, 0.3f),
    offsetTriangle(3, 0.4f, 0.3f),
    leaf(2, 0.8f),
    heart(1, 0.6f),
    cosmic1(5, 0.3f),
    cosmic2(7, 0.3f),
    cosmic3(9, 0.3f),
    star1(5, 0.6f),
    star2(6, 0.6f),
    star3(7, 0.6f),
    star4(8, 0.6f),
    star5(10, 0.6f),
    dandy1(12, 0.2f),
    dandy2(16, 0.2f),
    geom1(4, 0.5f),
    geom2(6, 0.4f);

    /** The outline's radius at [angle] radians, for a unit shape. */
    fun radiusAt(angle: Float): Float = 1f - depth * (1f - cos(lobes * angle)) / 2f

    /** The point of the outline at [angle] radians, x and y for a unit shape. */
    fun pointAt(angle: Float): Pair<Float, Float> {
        val r = radiusAt(angle)
        return Pair(offset + r * cos(angle), r * kotlin.math.sin(angle))
    }

    companion object {
        const val FULL_TURN = (2 * PI).toFloat()
    }
}
