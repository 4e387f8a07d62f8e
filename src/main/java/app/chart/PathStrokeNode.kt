/*
 * Draws a normalized chart line scaled to the canvas, in one of two modes chosen by the
 * constructor. Mode 0 takes points and builds two paths: a closed area under the line and the open
 * line itself. It fills the area at quarter alpha in drawForeground and strokes the line in
 * drawOverlay. Mode 1 takes PathRectsData, scales its path and rects in draw, then strokes the
 * path and fills the rects in drawOverlay. draw must run before the other two methods, since they
 * only read the paths, paints and rects it prepares.
 */
package app.chart

import androidx.compose.ui.geometry.Rect as RectData
import app.model.Point
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint as InterpreterOptions
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path as PathWrapper
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import app.layer.ChartLayer
import com.google.common.reflect.a_2
import androidx.compose.ui.graphics.drawscope.DrawScope

class PathStrokeNode : ChartLayer {
    /**
     * Mode 1: strokePaint is a stroke-style paint, and points stays empty until draw fills it with
     * rects in pixels.
     */
    constructor(data: PathRectsData, strokeBrush: Brush, rectColorBrush: Brush, strokeWidth: Float) : super(1) {
        this.data = data
        this.strokeBrush = strokeBrush
        this.fillBrush = rectColorBrush
        this.strokeWidth = strokeWidth
        this.mode = 1
        path = PathWrapper()
        points = emptyList<Any>()
        lastWidth = 1f
        strokePaint = InterpreterOptions().apply {
            this.strokeWidth = lastWidth
            // stroke style
            style = PaintingStyle.Stroke
        }
    }
    /**
     * Mode 0: strokePaint is a fill-style paint for the area and fillBrush is a stroke-style paint
     * for the line. data gets its own path, which holds the line.
     */
    constructor(points: List<*>, strokeBrush: Brush, strokeWidth: Float) : super(1) {
        this.points = points
        this.strokeBrush = strokeBrush
        this.strokeWidth = strokeWidth
        this.mode = 0
        path = PathWrapper()
        data = PathWrapper()
        strokePaint = InterpreterOptions().apply {
            // fill style
            style = PaintingStyle.Fill
        }
        lastWidth = 1f
        fillBrush = InterpreterOptions().apply {
            this.strokeWidth = lastWidth
            // stroke style
            style = PaintingStyle.Stroke
        }
    }

    // In mode 0 this holds the outline path, in mode 1 the PathRectsData
    private val data: Any
    private val strokeBrush: Brush
    // In mode 0 this holds the outline paint, in mode 1 the brush for the rects
    private val fillBrush: Any
    private val strokeWidth: Float

    private val path: PathWrapper
    private var points: List<*>
    private val strokePaint: InterpreterOptions
    private var lastWidth: Float
    // 0: built from points, 1: built from PathRectsData
    private val mode: Int

    override fun draw(drawScope: DrawScope){
        when (mode) {
            0 -> {
                // The width is read as dp and converted to pixels. The same value is used as the
                // corner radius, so joints between segments are rounded.
                val strokeWidth = drawScope.toPx(this.strokeWidth)
                val strokePaint = fillBrush as InterpreterOptions
                strokePaint.strokeWidth = strokeWidth
                val corner = PathEffect.cornerPathEffect(strokeWidth)

                val fillPaint = this.strokePaint
                fillPaint.pathEffect = corner
                strokePaint.pathEffect = PathEffect.cornerPathEffect(strokeWidth)
                lastWidth = strokeWidth

                val points = this.points as List<Point>
                // The same points go into two paths: path gets the closed area and data gets the
                // open line. appendPoints resets each path first, so both are rebuilt on every
                // call.
                appendPoints(points, drawScope.packedSize(), true, path)
                appendPoints(points, drawScope.packedSize(), false, data as PathWrapper)
                // The brush is applied to the area paint at 0.25 alpha and to the line paint at
                // full alpha, both over the whole draw size.
                strokeBrush.draw(0.25f, drawScope.packedSize(), fillPaint)
                strokeBrush.draw(1f, drawScope.packedSize(), strokePaint)
            }
            else -> {
                // The normalized path is copied into a reset path, so the source path in
                // PathRectsData stays unscaled while this copy is transformed.
                path.reset()
                val rectsData = data as PathRectsData
                path.addPath(rectsData.path)
                // Resize path
                val values = Matrix()
                // x is scaled by the width (the high 32 bits of the packed size) and y by the
                // height (the low bits). On a 400 by 200 canvas, for example, the point (0.5,
                // 0.25) becomes (200, 50).
                values.scale(Float.fromBits((drawScope.packedSize() shr Int.SIZE_BITS).toInt()), Float.fromBits((drawScope.packedSize() and 0xffffffffL).toInt()))
                path.transform(values)
                // Stroke width
                val strokeWidth = drawScope.toPx(this.strokeWidth)
                strokePaint.strokeWidth = strokeWidth
                lastWidth = strokeWidth
                // Resize rects
                points = rectsData.rects.map { rect ->
                    val left = Float.fromBits((drawScope.packedSize() shr Int.SIZE_BITS).toInt()) * rect.left
                    val top = Float.fromBits((drawScope.packedSize() and 0xffffffffL).toInt()) * rect.top
                    // Left goes into the high 32 bits and top into the low bits; the second
                    // argument below packs right and bottom the same way.
                    val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)

                    val right = Float.fromBits((drawScope.packedSize() shr Int.SIZE_BITS).toInt()) * rect.right
                    val bottom = Float.fromBits((drawScope.packedSize() and 0xffffffffL).toInt()) * rect.bottom

                    a_2.f(topLeft, (bottom.toRawBits().toLong() and 0xffffffffL) or (right.toRawBits().toLong() shl 32))
                }
            }
        }

    }

    override fun drawForeground(drawScope: DrawScope){
        when (mode) {
            0 -> {
                // Fills the closed area using the fill-style paint prepared in draw.
                drawScope.drawContext.canvas.drawPath(path, strokePaint)
            }
            else -> {
                super.drawForeground(drawScope)
            }
        }
    }

    override fun drawOverlay(drawScope: DrawScope) {
        when (mode) {
            0 -> {
                // Strokes the open line path on top of the filled area.
                drawScope.drawContext.canvas.drawPath((data as PathWrapper), fillBrush as InterpreterOptions)
            }
            else -> {
                val size = drawScope.packedSize()
                // The brush is applied again at full alpha before the scaled path is stroked. Each
                // rect is then filled with the rect brush, in pixel coordinates.
                strokeBrush.draw(1f, size, strokePaint)
                drawScope.drawContext.canvas.drawPath(path, strokePaint)

                for (rect in points as List<RectData>) {
                    drawScope.drawRect(fillBrush as Brush, rect.topLeft, rect.size)
                }
            }
        }
    }

    /** The line path as last scaled to the draw size. */
    val linePath: PathWrapper get() = path

    companion object {
        private fun DrawScope.packedSize(): Long = size.packedValue

        private fun DrawScope.toPx(dp: Float): Float = Dp(dp).toPx()

        private fun Brush.draw(alpha: Float, size: Long, paint: InterpreterOptions) = applyTo(Size(size), paint, alpha)

        /**
         * Builds a polyline through the points, scaled by the packed size, and always resets the
         * target path first. An empty list leaves the path empty.
         */
        private fun appendPoints(points: List<Point>, size: Long, end: Boolean, path: PathWrapper) {
            path.reset()
            val androidPath = path
            if (points.isNotEmpty()) {
                points.forEachIndexed { index, point ->
                    val x = point.x
                    val y = point.y
                    if (index == 0) {
                        androidPath.moveTo(Float.fromBits((size shr Int.SIZE_BITS).toInt()) * x, Float.fromBits((size and 0xffffffffL).toInt()) * y)
                    } else {
                        path.lineTo(Float.fromBits((size shr Int.SIZE_BITS).toInt()) * x, Float.fromBits((size and 0xffffffffL).toInt()) * y)
                    }
                }

                // With end set, the line is extended to the bottom-right corner (width, height)
                // unless the last point is already at (1, 1), then to the bottom-left corner and
                // closed; y 1 is the bottom edge. For example, points ending at (1, 0.2) add (w,
                // h) and then (0, h).
                if (end) {
                    // Run along the bottom edge and close the area
                    val last = points.last()
                    if (last.x != 1f || last.y != 1f) {
                        path.lineTo(
                            Float.fromBits((size shr Int.SIZE_BITS).toInt()) * 1f,
                            Float.fromBits((size and 0xffffffffL).toInt()) * 1f
                        )
                    }
                    path.lineTo(0f, Float.fromBits((size and 0xffffffffL).toInt()) * 1f)
                    androidPath.close()
                }
            }
        }
    }
}
