package cq

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import q1.composableAs
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The app's buttons under the short name that the compiled bodies call; a trailing mask names
 * the arguments left at their default (bit 0 the first). The content is a composable lambda over
 * the button's row.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object o_2 {
    /** A button of [shape] and [padding] around [content] (a round icon button on the home screen). */
    @JvmStatic
    fun j(
        onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Shape, colors: Any?, border: Any?,
        padding: PaddingValues, content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        val body: @Composable RowScope.() -> Unit = composableAs(content)
        val button: @Composable () -> Unit = {
            Button(
                onClick as () -> Unit, modifier, enabled = if (mask and 4 != 0) true else enabled, shape = shape,
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent), contentPadding = padding,
                content = body,
            )
        }
        (button as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A button whose background is the horizontal gradient of [colors], clipped to [shape]. */
    @JvmStatic
    fun h(
        onClick: Function0<*>, modifier: Modifier, colors: List<*>, enabled: Boolean, shape: Shape, border: Any?,
        interactionSource: Any?, padding: PaddingValues, contentColor: Long, content: Any, composer: Composer,
        changed: Int, mask: Int,
    ) {
        val body: @Composable RowScope.() -> Unit = composableAs(content)
        val isEnabled = if (mask and 8 != 0) true else enabled
        val button: @Composable () -> Unit = {
            Box(
                modifier.clip(shape).background(Brush.horizontalGradient(colors as List<Color>))
                    .clickable(enabled = isEnabled, onClick = onClick as () -> Unit).padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, content = body)
            }
        }
        (button as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
