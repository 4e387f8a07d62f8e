package collectionutils

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** List conversions that the code calls under this name, handing on to kotlinx.collections.immutable. */
object ListConversions {
    @JvmStatic
    fun <T> toImmutable(list: List<T>): ImmutableList<T> = list.toImmutableList()
}
