package ds

import kotlinx.collections.immutable.ImmutableList

/** kotlinx's ImmutableList, as the tree's hand-written bodies name it with its element type. */
typealias d_2<E> = ImmutableList<E>
