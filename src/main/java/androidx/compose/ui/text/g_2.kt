package androidx.compose.ui.text

/** AnnotatedString(text) with no styles. */
fun g_2(text: String): AnnotatedString = AnnotatedString(text)

/** The plain text. */
val AnnotatedString.b: String
    get() = text
