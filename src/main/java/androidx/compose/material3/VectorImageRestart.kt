/*
 * Composes VectorImage again with the image, modifier, packed tint, content scale and default mask
 * captured when this block was made, on the composer handed to each call.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.compose.VectorImage
import androidx.compose.ui.Modifier

/** VectorImage's restart block (app.ui.compose): composes it again with the same arguments. */
class VectorImageRestart(
    private val imageVector: ImageVector,
    private val modifier: Modifier?,
    private val tint: Long,
    private val contentScale: androidx.compose.ui.layout.ContentScale?,
    private val changed: Int,
    private val defaults: Int,
) : (Any?, Any?) -> Any? {
    /**
     * changedArg is not read, and the composer argument must be a Composer or the cast throws.
     */
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // The captured changed value goes through i1.b_2.D with its lowest bit set; defaults goes
        // on as captured.
        VectorImage(imageVector, modifier, tint, contentScale, composer as Composer, i1.b_2.D(changed or 1), defaults)
        return Unit
    }
}
