package buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The buttons of the subscription screens at the composer's place, as their compiled callers call
 * them (colours packed in a Long, content as a composable lambda, `mask` naming the arguments left
 * at their default). Each hands on to this package's buttons or Material's.
 */
@Suppress("UNCHECKED_CAST")
object ButtonComponents {
    /** A close (X) icon button at the top of a screen, calling [onClick]. */
    @JvmStatic
    fun CloseButton(onClick: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            IconButton(onClick = onClick, modifier = Modifier.padding(8.dp)) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * A button filled with [color] (ColoredButton) showing [content]; [enabled] counts only when
     * bit 3 of [mask] is clear. The other arguments of the compiled call are left at their defaults.
     */
    @JvmStatic
    fun FilledButton(
        onClick: () -> Unit, modifier: Modifier?, color: Long, enabled: Boolean, shape: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, contentColor: Long, content: Function2<*, *, *>,
        composer: Composer, changed: Int, mask: Int
    ) {
        val body: @Composable () -> Unit = {
            ColoredButton(
                onClick = if (mask and 8 != 0 || enabled) onClick else ({}),
                color = Color(color.toULong()),
                modifier = modifier ?: Modifier,
            ) {
                (content as @Composable () -> Unit).invoke()
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
