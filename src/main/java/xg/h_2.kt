package xg

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Compose's alpha modifier under the short name that the compiled composable bodies call. */
object h_2 {
    /** Modifier.alpha */
    @JvmStatic
    fun e(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
