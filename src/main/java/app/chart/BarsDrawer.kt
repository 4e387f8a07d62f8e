package app.chart

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.layer.ChartLayer
import app.math.MathUtils
import app.theme3.AppDimens

/**
 * Keeps one reusable Path per entry of data.rects. draw rebuilds them for the current size, and
 * drawOverlay fills each one with the color at the same index.
 */
class BarsDrawer(
    private val data: RectsData,
) : ChartLayer(1) {
    private val gap = AppDimens.barCornerRadius

    /**
     * Paths are allocated once, so each frame only resets and refills them instead of creating new
     * ones.
     */
    private val animatedBars = ArrayList<Path>(data.rects.size)

    init {
        repeat(data.rects.size) {
            animatedBars.add(Path())
        }
    }

    /** The bar outlines, as draw last built them. */
    val paths: List<Path> get() = animatedBars

    override fun draw(nodeCoordinator: DrawScope) {
        animatedBars.forEachIndexed { index, path ->
            path.reset()

            with(data.rects[index]) {
                val size = nodeCoordinator.size
                val spacing = with(nodeCoordinator) { gap.toPx() }

                // y counts down from the top, so yFraction 0.25 on a 200 px canvas puts the top
                // edge at 150 px.
                val position = Offset(
                    MathUtils.round(xFraction * size.width).toFloat(),
                    (1.0f - yFraction) * size.height,
                )

                // Width goes through MathUtils.round like x, while height is the whole canvas
                // height.
                val rectSize = Size(
                    MathUtils.round(widthFraction * size.width).toFloat(),
                    size.height,
                )

                path.addRoundRect(
                    RoundRect(
                        rect = Rect(position, rectSize),
                        topLeft = if (hasFill) {
                            CornerRadius(spacing)
                        } else {
                            CornerRadius.Zero
                        },
                        topRight = if (hasStroke) {
                            CornerRadius(spacing)
                        } else {
                            CornerRadius.Zero
                        },
                        bottomRight = CornerRadius.Zero,
                        bottomLeft = CornerRadius.Zero,
                    )
                )
            }
        }
    }

    override fun drawForeground(c: DrawScope) {
        //nothing to draw
    }

    /**
     * All painting happens here because drawForeground is empty. data.colors needs at least as many entries
     * as data.rects.
     */
    override fun drawOverlay(scope: DrawScope) {
        animatedBars.forEachIndexed { i, path ->
            scope.drawPath(path, data.colors[i])
        }
    }
}
