package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.a

/*
 * ui-text's TextFieldValue members under the short names that the tree's hand-written bodies use
 * (Kotlin callers: `import androidx.compose.ui.text.input.*`): a is its annotated string, b its
 * selection packed in a Long (start high, end low). Hands on to the library.
 */

val TextFieldValue.a: AnnotatedString
    get() = annotatedString

val TextFieldValue.b: Long
    get() = selection.a
