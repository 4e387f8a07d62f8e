package androidx.compose.ui.layout

/*
 * ui's Placeable under the short name that the alignment bodies use, its members under their short names.
 * Kotlin callers: `import androidx.compose.ui.layout.*`. Each hands on to the library.
 */
typealias e1 = Placeable

/** width */
val Placeable.a_3: Int get() = width

/** height */
val Placeable.b: Int get() = height
