package rd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** Coil's Compose image painter under the short name that the compiled bodies call. */
object t1_2 {
    /** Coil's rememberAsyncImagePainter(model) on the app's image loader, at the composer's place. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun W(model: Any?, composer: Composer): Painter {
        val body: @Composable () -> Painter = { coil.compose.rememberAsyncImagePainter(model) }
        return (body as (Composer, Int) -> Painter).invoke(composer, 0)
    }
}
