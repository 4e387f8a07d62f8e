package text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * The app's text: plain or styled ([AnnotatedString]) text in the given style, by default the
 * style of the surrounding content.
 */
@Composable
fun AppText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    if (text is AnnotatedString) {
        Text(text, modifier, style = style, textAlign = textAlign, overflow = overflow, maxLines = maxLines)
    } else {
        Text(text.toString(), modifier, style = style, textAlign = textAlign, overflow = overflow, maxLines = maxLines)
    }
}
