package app.ui.core

/** The alignments that the code's inlined layout bodies read: Row's default (Top) and Box's (TopStart). */
object Alignment {
    val rowAlignment: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
    val boxAlignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
}
