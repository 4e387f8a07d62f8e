package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Material 3's MaterialTheme under the short name that the tree's hand-written bodies call. */
object u4_2 {
    /** MaterialTheme(colorScheme, shapes, typography, content); a null [shapes] keeps the theme's shapes. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        colorScheme: ColorScheme,
        shapes: Shapes?,
        typography: Typography,
        content: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body = content as @Composable () -> Unit
        val theme: @Composable () -> Unit = {
            MaterialTheme(colorScheme, shapes ?: MaterialTheme.shapes, typography, body)
        }
        (theme as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
