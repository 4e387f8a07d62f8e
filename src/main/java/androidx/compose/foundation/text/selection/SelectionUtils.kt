/*
 * Geometry helpers for text selection, working on offsets packed into a Long as two float bit
 * patterns, with x in the high 32 bits and y in the low 32. One helper tests whether a packed
 * point lies in a rectangle. Another computes a container-space point beside the text on the
 * anchor's line, clamped horizontally to that line and placed at the line's vertical middle. It
 * returns 9205357640488583168L whenever any step fails. A third turns a layout's bounds into a
 * rectangle by mapping two corners through the coordinates.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.layout.*
import androidx.compose.ui.text.*
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import charts.ChartOffset
import geometry.OffsetValue
import geometry.RectData
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object u1_2 {
    /**
     * Inverted bounds, with left and top at +infinity and right and bottom at -infinity. a()
     * returns false for every point against this rectangle.
     */
    @JvmField
    val a = RectData(
        Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY,
        Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY
    )

    /**
     * Inclusive on every edge. For example, against (0, 0, 10, 10), x = 10 and y = 5 give true. A
     * NaN coordinate fails every comparison and gives false.
     */
    @JvmStatic
    fun a(rectData: RectData, l: Long): Boolean {
        val left = rectData.left
        val right = rectData.right
        val x = java.lang.Float.intBitsToFloat((l shr 32).toInt())
        if (left <= x && x <= right) {
            val top = rectData.top
            val bottom = rectData.bottom
            val y = java.lang.Float.intBitsToFloat((l and 4294967295L).toInt())
            if (top <= y && y <= bottom) {
                return true
            }
        }
        return false
    }

    /**
     * Each missing piece falls through to the fallback constant: the selectable, the container
     * coordinates, the selectable's coordinates, or an offset past selectable.b of the layout (0
     * when there is no layout). manager.s.value must be non-null, or the !! throws.
     */
    @JvmStatic
    fun b(manager: s1_2, size: Long, anchor: c0_2): Long {
        val selectable = manager.d(anchor)
        if (selectable != null) {
            val containerCoordinates = manager.l
            if (containerCoordinates != null) {
                val layoutProvider = selectable.c
                val coordinates = selectable.c()
                if (coordinates != null) {
                    val offset = anchor.b
                    val layout = layoutProvider.invoke() as TextLayoutResult?
                    if (offset <= (if (layout == null) 0 else selectable.b(layout))) {
                        val position = (manager.s.value as OffsetValue?)!!
                        // Maps the drag position into the selectable's coordinates and keeps only
                        // x.
                        val dragX = java.lang.Float.intBitsToFloat(
                            (coordinates.f(containerCoordinates, position.packed) shr 32).toInt()
                        )
                        val lineLayout = layoutProvider.invoke() as TextLayoutResult?
                        val lineRange: Long
                        if (lineLayout == null) {
                            lineRange = TextRange.b
                        } else {
                            val paragraphs = lineLayout.b
                            val lastOffset = selectable.b(lineLayout)
                            // With no text, lineRange is TextRange.b, and anchorX then comes from the
                            // line of offset itself.
                            if (lastOffset < 1) {
                                lineRange = TextRange.b
                            } else {
                                val line = paragraphs.d(offset.coerceIn(0, lastOffset - 1))
                                lineRange = androidx.compose.ui.text.r_2.b(lineLayout.h(line), paragraphs.c(line, true))
                            }
                        }
                        val anchorX: Float
                        // When TextRange.c holds, anchorX is startLayout.f for the line of offset
                        // itself. Otherwise dragX is clamped between the values for the line's
                        // first and last characters.
                        if (TextRange.c(lineRange)) {
                            val startLayout = layoutProvider.invoke() as TextLayoutResult?
                            anchorX = if (startLayout != null) {
                                val paragraphs = startLayout.b
                                val line = paragraphs.d(offset)
                                if (line < paragraphs.f) startLayout.f(line) else -1.0f
                            } else {
                                -1.0f
                            }
                        } else {
                            val start = (lineRange shr 32).toInt()
                            val startLayout = layoutProvider.invoke() as TextLayoutResult?
                            val lineLeft = if (startLayout != null) {
                                val paragraphs = startLayout.b
                                val line = paragraphs.d(start)
                                if (line < paragraphs.f) startLayout.f(line) else -1.0f
                            } else {
                                -1.0f
                            }
                            // The end is exclusive, so the last character is end - 1.
                            val end = (lineRange and 4294967295L).toInt() - 1
                            val endLayout = layoutProvider.invoke() as TextLayoutResult?
                            val lineRight = if (endLayout != null) {
                                val paragraphs = endLayout.b
                                val line = paragraphs.d(end)
                                if (line < paragraphs.f) endLayout.g(line) else -1.0f
                            } else {
                                -1.0f
                            }
                            // min and max allow either order. For example, lineLeft 20, lineRight
                            // 200 and dragX 250 give 200.
                            anchorX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                        }
                        // A value of -1 marks failure. The high 32 bits of size are read as an Int
                        // and halved with integer division. For example, 100 and |260 - 200| = 60
                        // > 50 reject the point, unless size equals 0L.
                        if (anchorX != -1.0f &&
                            (ChartOffset.areEqual(size, 0L) || !(abs(dragX - anchorX) > (size shr 32).toInt() / 2))
                        ) {
                            val centerLayout = layoutProvider.invoke() as TextLayoutResult?
                            val centerY = if (centerLayout != null) {
                                val paragraphs = centerLayout.b
                                val line = paragraphs.d(offset)
                                if (line < paragraphs.f) {
                                    val lineTop = paragraphs.f(line)
                                    (paragraphs.b(line) - lineTop) / 2 + lineTop
                                } else {
                                    -1.0f
                                }
                            } else {
                                -1.0f
                            }
                            if (centerY != -1.0f) {
                                // Packs anchorX and centerY and maps them back into container
                                // coordinates.
                                return containerCoordinates.f(
                                    coordinates,
                                    (anchorX.toRawBits().toLong() shl 32) or
                                        (centerY.toRawBits().toLong() and 4294967295L)
                                )
                            }
                        }
                    }
                }
            }
        }
        return 9205357640488583168L
    }

    /**
     * Only the top-left and bottom-right corners are mapped through B. The bottom-right point is
     * packed from the float bits of right and bottom.
     */
    @JvmStatic
    fun c(layoutCoordinates: androidx.compose.ui.layout.LayoutCoordinates): RectData {
        val bounds = androidx.compose.ui.layout.v_2.f(layoutCoordinates)
        val topLeft = layoutCoordinates.B(bounds.topLeft())
        val right = bounds.right
        val bottom = bounds.bottom
        return com.google.common.reflect.a_2.f(
            topLeft,
            layoutCoordinates.B((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 4294967295L))
        )
    }

}
