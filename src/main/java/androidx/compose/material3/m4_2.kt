package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Material's Icon under the short name that the compiled bodies call. */
object m4_2 {
    /**
     * Icon(imageVector, contentDescription, modifier, tint): bit 2 of [mask] leaves the modifier out, bit 3
     * the tint (LocalContentColor).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) {
        val body: @Composable () -> Unit = {
            Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = if (mask and 4 != 0) Modifier else modifier ?: Modifier,
                tint = if (mask and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Icon(painter, contentDescription, modifier, tint): bit 2 of [mask] leaves the modifier out, bit 3 the tint. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) {
        val body: @Composable () -> Unit = {
            Icon(painter, contentDescription, if (mask and 4 != 0) Modifier else modifier ?: Modifier, if (mask and 8 != 0) LocalContentColor.current else Color(tint.toULong()))
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
