package androidx.compose.ui.text

/** ui-text's AnnotatedString under the short name that the tree's hand-written bodies use. */
typealias g_2 = AnnotatedString

/** AnnotatedString(text) with no styles. */
fun g_2(text: String): AnnotatedString = AnnotatedString(text)

/** The plain text. */
val AnnotatedString.b: String
    get() = text
