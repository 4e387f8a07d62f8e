package androidx.compose.ui.text

/** ui-text's TextRange functions under the short name that the tree's hand-written bodies use. */
object r_2 {
    /** TextRange(start, end), packed (start in the high 32 bits, end in the low) */
    @JvmStatic
    fun b(start: Int, end: Int): Long = TextRange(start, end).a
}
