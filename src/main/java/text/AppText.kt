package text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * The app's text: plain or styled ([AnnotatedString]) text in the given style, by default the
 * style of the surrounding content, in [color] where one is given.
 */
@Composable
fun AppText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Color.Unspecified,
) {
    if (text is AnnotatedString) {
        Text(text, modifier, color = color, style = style, textAlign = textAlign, overflow = overflow, maxLines = maxLines)
    } else {
        Text(text.toString(), modifier, color = color, style = style, textAlign = textAlign, overflow = overflow, maxLines = maxLines)
    }
}
