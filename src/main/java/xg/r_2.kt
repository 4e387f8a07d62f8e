package xg

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Compose's clip modifier under the short name that the compiled composable bodies call. */
object r_2 {
    /** Modifier.clip */
    @JvmStatic
    fun d(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
