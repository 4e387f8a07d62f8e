package androidx.compose.ui.layout

/*
 * ui's Placeable members under the short names that the alignment bodies use.
 * Kotlin callers: `import androidx.compose.ui.layout.*`. Each hands on to the library.
 */

/** width */
val Placeable.a_3: Int get() = width

/** height */
val Placeable.b: Int get() = height
