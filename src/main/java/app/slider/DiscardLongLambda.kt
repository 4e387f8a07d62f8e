/*
 * Offset callback that ignores its argument; it serves as the drag-start handler.
 */
package app.slider

import androidx.compose.ui.geometry.Offset

object DiscardLongLambda : (Offset) -> Unit {
    override fun invoke(offset: Offset) {}
}
