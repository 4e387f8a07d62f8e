package charts

import androidx.compose.material3.ua_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.textlayout.TextAlignValue
import textstyle.TextAlignment

/** Compose helpers under the name that the code calls; each hands on to the library. */
object ChartUtils {
    /** Text(AnnotatedString) at the composer's place, in its compiled form (ua_2.c: style is bit 17 of [mask]). */
    @JvmStatic
    fun styledText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = ua_2.c(
        text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
        inlineContent, onTextLayout, style, composer, changed, changed1, mask
    )

    /** [styledText] for a CharSequence and an alignment built in Java ([TextAlignValue]). */
    @JvmStatic
    fun Text(
        text: CharSequence, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: TextAlignValue?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = styledText(
        text as? AnnotatedString ?: AnnotatedString(text.toString()), modifier, color, fontSize, letterSpacing,
        textAlign?.let { TextAlignment(it.value) }, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent,
        onTextLayout, style, composer, changed, changed1, mask
    )
}
