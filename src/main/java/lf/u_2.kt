package lf

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** kotlinx.collections.immutable's helpers under the short name that the hand-written bodies call. */
object u_2 {
    /** The elements as an ImmutableList, in their order. */
    @JvmStatic
    fun U(elements: Iterable<Any?>): ImmutableList<Any?> = elements.toImmutableList()
}
