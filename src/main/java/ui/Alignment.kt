package ui

/** Compose's alignments under the lower-case names that the code reads. */
object Alignment {
    @JvmField
    val centerHorizontally: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
}
