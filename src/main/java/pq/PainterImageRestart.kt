/*
 * Holds the arguments of one PainterImage call so that the Compose runtime can rerun it when its
 * restart scope is invalidated. invoke takes the composer untyped and does not use its second
 * argument.
 */
package pq

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.ui.compose.PainterImage
import androidx.compose.ui.Modifier

/** PainterImage's restart block: composes it again with the same arguments. */
class PainterImageRestart(
    private val painter: Painter,
    private val modifier: Modifier?,
    private val tint: Long,
    private val contentScale: androidx.compose.ui.layout.ContentScale?,
    private val contentDescription: String?,
    private val changed: Int,
    private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // The composer has to be cast because the function type is untyped. Bit 0 is set on the
        // saved changed flags before they are passed on.
        PainterImage(painter, modifier, tint, contentScale, contentDescription, composer as Composer, i1.b_2.D(changed or 1), defaults)
        return Unit
    }
}
