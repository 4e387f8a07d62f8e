package app.draw

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A drawer of one chart part: [invoke] lays it out for the scope's size, [draw] and
 * [setCornerRadius] paint it.
 */
abstract class DrawWrapperBase(val mode: Int) {
    abstract fun invoke(nodeCoordinator: DrawScope)

    abstract fun draw(c: DrawScope)

    abstract fun setCornerRadius(scope: DrawScope)
}
