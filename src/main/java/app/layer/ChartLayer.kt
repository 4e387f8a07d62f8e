package app.layer

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * One drawing layer of the sleep charts. [draw] runs first in a frame and may prepare what
 * [drawForeground] and [drawOverlay] paint; a pass that a layer leaves alone draws nothing.
 */
abstract class ChartLayer(mode: Int) {
    open fun draw(drawScope: DrawScope) {}

    open fun drawForeground(drawScope: DrawScope) {}

    open fun drawOverlay(drawScope: DrawScope) {}
}
