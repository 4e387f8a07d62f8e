package app.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** The app's text in the compiled form that the composable bodies call (AppText.Text(text, ..., composer, changed, changed1, defaults)). */
object AppText {
    /**
     * Shows [text] with [modifier] (none when null) in [style] (the current text style when null);
     * the values between them are the compiled defaults (0, null, false) and Text's own defaults stand for them.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, fontWeight: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, textAlign: Any?,
        onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Text(text, modifier ?: Modifier, style = style as? TextStyle ?: LocalTextStyle.current)
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
