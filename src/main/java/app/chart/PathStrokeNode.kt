package app.chart

import a2.RectData
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import app.coroutines.PathEffectWrapper
import app.model.Point
import androidx.compose.ui.graphics.Brush
import b2.InterpreterOptions
import b2.MatrixHelper
import b2.PaintFactory
import b2.PathFactory
import b2.PathWrapper
import c4.DrawModifierNode
import com.google.common.reflect.a_2
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws one of two charts, chosen by constructor: mode 0 from normalized points, mode 1 from
 * PathRectsData. Both keep coordinates as fractions of the draw size and scale them on every draw.
 */
class PathStrokeNode : DrawModifierNode {
    constructor(data: PathRectsData, strokeBrush: Brush, rectColorBrush: Brush, strokeWidth: Float) : super(1) {
        this.data = data
        this.strokeBrush = strokeBrush
        this.fillBrush = rectColorBrush
        this.strokeWidth = strokeWidth
        this.mode = 1
        path = PathFactory.create()
        points = emptyList<Any>()
        lastWidth = 1f
        strokePaint = PaintFactory.create().apply {
            setStrokeWidth(lastWidth)
            // stroke style
            setStyle(1)
        }
    }
    /**
     * Here strokePaint is the fill paint for the area under the line, and fillBrush is a stroke
     * paint for the outline held in data.
     */
    constructor(points: List<Point>, strokeBrush: Brush, strokeWidth: Float) : super(1) {
        this.points = points
        this.strokeBrush = strokeBrush
        this.strokeWidth = strokeWidth
        this.mode = 0
        path = PathFactory.create()
        data = PathFactory.create()
        strokePaint = PaintFactory.create().apply {
            // fill style
            setStyle(0)
        }
        lastWidth = 1f
        fillBrush = PaintFactory.create().apply {
            setStrokeWidth(lastWidth)
            // stroke style
            setStyle(1)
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

    /**
     * Prepares the paints and paths that drawPathFill and drawPoints then draw, so those read
     * state left by the last call here.
     */
    override fun drawStrokes(drawScope: DrawScope){
        when (mode) {
            0 -> {
                // The corner radius equals the stroke width in pixels, so joins round off in
                // proportion to the line thickness.
                val strokeWidth = drawScope.toPx(this.strokeWidth)
                val strokePaint = fillBrush as InterpreterOptions
                strokePaint.setStrokeWidth(strokeWidth)
                val corner = PathEffectWrapper(CornerPathEffect(strokeWidth), 12)

                val fillPaint = this.strokePaint
                fillPaint.setPathEffect(corner)
                // Each paint gets its own effect instance rather than sharing corner.
                strokePaint.setPathEffect(PathEffectWrapper(CornerPathEffect(strokeWidth), 12))
                lastWidth = strokeWidth

                val points = this.points as List<Point>
                // Builds the closed area into path and the open outline into data from the same
                // points.
                appendPoints(points, drawScope.packedSize(), true, path)
                appendPoints(points, drawScope.packedSize(), false, data as PathWrapper)
                // The area is painted at 0.25 and the outline at 1.
                strokeBrush.draw(0.25f, drawScope.packedSize(), fillPaint)
                strokeBrush.draw(1f, drawScope.packedSize(), strokePaint)
            }
            else -> {
                // Starts from a fresh copy of rectsData.path each draw, so transforms never pile
                // up across frames.
                path.reset()
                val rectsData = data as PathRectsData
                path.addPath(rectsData.path)
                // Resize path
                val values = MatrixHelper.create()
                // Packed size: high 32 bits hold the width float, low 32 bits the height.
                MatrixHelper.translate(values, Float.fromBits((drawScope.packedSize() shr Int.SIZE_BITS).toInt()), Float.fromBits((drawScope.packedSize() and 0xffffffffL).toInt()))
                // The matrix is created once and reused on later draws.
                if (path.matrix == null) {
                    path.matrix = Matrix()
                }
                val matrix = path.matrix!!
                PaintFactory.setMatrixValues(matrix, values)
                path.path.transform(path.matrix!!)
                // Stroke width
                val strokeWidth = drawScope.toPx(this.strokeWidth)
                strokePaint.setStrokeWidth(strokeWidth)
                lastWidth = strokeWidth
                // Resize rects
                points = rectsData.rects.map { rect ->
                    val left = Float.fromBits((drawScope.packedSize() shr Int.SIZE_BITS).toInt()) * rect.left
                    val top = Float.fromBits((drawScope.packedSize() and 0xffffffffL).toInt()) * rect.top
                    val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)

                    val right = Float.fromBits((drawScope.packedSize() shr Int.SIZE_BITS).toInt()) * rect.right
                    val bottom = Float.fromBits((drawScope.packedSize() and 0xffffffffL).toInt()) * rect.bottom

                    // Built from the packed top-left and the packed bottom-right offsets.
                    a_2.f(topLeft, (bottom.toRawBits().toLong() and 0xffffffffL) or (right.toRawBits().toLong() shl 32))
                }
            }
        }

    }

    override fun drawPathFill(drawScope: DrawScope){
        when (mode) {
            0 -> {
                drawScope.drawContext.canvas.drawPath(path, strokePaint)
            }
            else -> {
                // Mode 1 has no area fill of its own.
                super.drawPathFill(drawScope)
            }
        }
    }

    override fun drawPoints(drawScope: DrawScope) {
        when (mode) {
            0 -> {
                drawScope.drawContext.canvas.drawPath((data as PathWrapper), fillBrush as InterpreterOptions)
            }
            else -> {
                val size = drawScope.packedSize()
                strokeBrush.draw(1f, size, strokePaint)
                drawScope.drawContext.canvas.drawPath(path, strokePaint)

                // Holds the scaled rects from the last drawStrokes, never points, in mode 1.
                for (rect in points as List<RectData>) {
                    drawScope.drawRect(fillBrush as Brush, rect.topLeft, rect.size)
                }
            }
        }
    }

    companion object {
        /**
         * A point (0.5, 0.25) on a 200x100 size lands at (100, 25). An empty list leaves the path
         * reset and empty.
         */
        private fun appendPoints(points: List<Point>, size: Long, end: Boolean, path: PathWrapper) {
            path.reset()
            val androidPath = path.path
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

                if (end) {
                    // Run along the bottom edge and close the area
                    val last = points.last()
                    // Skips the corner segment when the line already ends at the bottom-right
                    // corner.
                    if (last.x != 1f || last.y != 1f) {
                        path.lineTo(
                            Float.fromBits((size shr Int.SIZE_BITS).toInt()) * 1f,
                            Float.fromBits((size and 0xffffffffL).toInt()) * 1f
                        )
                    }
                    // Goes to the bottom-left corner so close() seals the area along the bottom
                    // edge.
                    path.lineTo(0f, Float.fromBits((size and 0xffffffffL).toInt()) * 1f)
                    androidPath.close()
                }
            }
        }
    }
}
