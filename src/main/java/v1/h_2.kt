package v1

import androidx.compose.ui.Alignment

/** Alignment.Horizontal under the short name that the tree's hand-written bodies use. */
typealias h_2 = Alignment.Horizontal

/** Alignment.Horizontal.align under its short name: the offset of content [size] wide in [space], as the code calls it. */
fun h_2.a(size: Int, space: Int, layoutDirection: androidx.compose.ui.unit.LayoutDirection): Int = align(size, space, layoutDirection)
