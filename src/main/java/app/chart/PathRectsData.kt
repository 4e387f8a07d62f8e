/*
 * Pairs a chart line path with rectangles that mark the stretches where the line lies at y zero,
 * all in normalized coordinates. The companion init runs this construction once on an empty point
 * list, so neither loop does anything there.
 */
package app.chart

import androidx.compose.ui.geometry.Rect as RectData
import androidx.compose.ui.graphics.Path
import kotlinx.collections.immutable.ImmutableList
import app.model.Point
import kotlinx.collections.immutable.toImmutableList
import com.google.common.reflect.a_2

data class PathRectsData(val path: Path, val rects: ImmutableList<RectData>) {
    companion object {
        init {
            // Builds an instance from an empty point list; the result is not kept
            val points = emptyList<Point>()

            val path = Path()
            points.forEachIndexed { i, p ->
                val p0 = points.getOrNull(i - 1) ?: p
                val offset = (p.x - p0.x) / 2f + p0.x
                path.cubicTo(offset, p0.y, offset, p0.y + (p.y - p0.y), p.x, p.y)
            }

            val rects = buildList<RectData> {
                var i = 0
                while (i < points.size) {
                    val point = points[i]
                    // Each run of consecutive zero-y points becomes one rect spanning the run's
                    // first x to its last x, and y from 0 to 1. For example, points (0.1,0),
                    // (0.3,0), (0.5,0.4) give a rect from x 0.1 to 0.3.
                    if (point.y == 0f) {
                        var x2 = point.x
                        while (i < points.size) {
                            val nextPoint = points.getOrNull(i + 1)
                            // A missing next point gives null, and null differs from 0f, so the
                            // run stops at the end of the list and index i + 1 is never read past
                            // it.
                            if (nextPoint?.y != 0f) {
                                break
                            }
                            x2 = points[i + 1].x
                            i++
                        }
                        // A lone zero point has equal x bounds and adds no rect.
                        if (point.x != x2) {
                            add(
                                a_2.f(
                                    (point.x.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL),
                                    (x2.toRawBits().toLong() shl 32) or (1f.toRawBits().toLong() and 0xffffffffL)
                                )
                            )
                        }
                    }
                    i++
                }
            }
            PathRectsData(path, rects.toImmutableList())
        }
    }
}
