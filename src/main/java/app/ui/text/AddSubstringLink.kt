package app.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation

/** Makes the first [substring] of [text] (already appended at the builder's start) a [link]; nothing if absent. */
fun AnnotatedString.Builder.addSubstringLink(text: String, substring: String, link: LinkAnnotation.Url) {
    val start = text.indexOf(substring)
    if (start >= 0) addLink(link, start, start + substring.length)
}
