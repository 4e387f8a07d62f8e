package xg

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * A one-line text that fills the box its modifier gives, under the short name that the compiled
 * bodies call: its size steps down until it fits. The colour comes packed in a Long (bit 2 of the
 * mask: the style's own), the style at index 6 (bit 6: the default style); the other arguments
 * are left at their defaults.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object c_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier, color: Long, fontWeight: Any?, maxLinesHint: Int, fontFamily: Any?,
        style: TextStyle?, onLayout: Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        val base = if (mask and 64 != 0 || style == null) TextStyle.Default else style
        val colored = if (mask and 4 != 0) base else base.copy(color = Color(color.toULong()))
        val content: @Composable () -> Unit = {
            // A style without a colour takes the content colour around it, as a Material Text does.
            val textColor = colored.color.takeOrElse { LocalContentColor.current }
            BasicText(
                text, modifier, colored.copy(color = textColor, textAlign = TextAlign.Center), maxLines = 1,
                autoSize = TextAutoSize.StepBased(),
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
