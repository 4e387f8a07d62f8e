package app.text

import androidx.compose.ui.text.AnnotatedString

/** The text as an AnnotatedString; one that already is keeps its spans. */
fun CharSequence.toAnnotatedString(): AnnotatedString = this as? AnnotatedString ?: AnnotatedString(toString())
