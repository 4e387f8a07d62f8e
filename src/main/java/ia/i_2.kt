package ia

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * Foundation's Image under the short name that the compiled bodies call: the picture with no
 * description, the other arguments (description, alignment, scale, alpha, filter) left at their
 * defaults as the callers' mask says.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object i_2 {
    /** Image(painterResource(id), null, modifier) */
    @JvmStatic
    fun e(id: Int, modifier: Modifier, description: String?, alignment: Any?, scale: Any?, alpha: Float, composer: Composer, changed: Int, mask: Int) {
        val image: @Composable () -> Unit = { Image(painterResource(id), description, modifier) }
        (image as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Image(painter, null, modifier) */
    @JvmStatic
    fun f(painter: Painter, modifier: Modifier, description: String?, alignment: Any?, scale: Any?, alpha: Float, composer: Composer, changed: Int, mask: Int) {
        val image: @Composable () -> Unit = { Image(painter, description, modifier) }
        (image as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
