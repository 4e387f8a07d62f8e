package l3

import androidx.compose.ui.unit.IntRect

/*
 * Compose UI's IntRect under the short name that the alignment bodies use, its members under their short
 * names; an offset is packed in a Long as compiled code holds it (x in the high 32 bits). Each hands on to
 * the library.
 */
typealias k = IntRect

/** left */
val IntRect.a: Int get() = left

/** top */
val IntRect.b: Int get() = top

/** right */
val IntRect.c: Int get() = right

/** topLeft, packed */
fun IntRect.c(): Long = (left.toLong() shl 32) or (top.toLong() and 0xFFFFFFFFL)
