package ds

import kotlinx.collections.immutable.ImmutableList

/** kotlinx's ImmutableList, as the tree's hand-written bodies name it without its element type. */
typealias b_2 = ImmutableList<Any?>
