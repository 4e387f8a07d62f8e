package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.util2.SharedHelpers

/**
 * Appends text in the given span style; the receiver form that the formatters call.
 */
fun AnnotatedString.Builder.appendStyledText(text: String, style: SpanStyle) =
    SharedHelpers.appendStyledText(this, text, style)
