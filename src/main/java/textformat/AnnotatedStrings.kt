package textformat

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/** Builders of annotated text. */
object AnnotatedStrings {
    /**
     * [text] with each place where [highlighted] occurs drawn in [style]; [text] unchanged where it
     * doesn't occur.
     */
    @JvmStatic
    fun highlight(text: String, highlighted: String, style: SpanStyle): AnnotatedString = buildAnnotatedString {
        append(text)
        if (highlighted.isEmpty()) return@buildAnnotatedString
        var start = text.indexOf(highlighted)
        while (start >= 0) {
            addStyle(style, start, start + highlighted.length)
            start = text.indexOf(highlighted, start + highlighted.length)
        }
    }
}
