/*
 * A view of a contiguous range of another immutable list that shares its elements without copying;
 * each index is shifted by offset.
 */
package app.collections

import app.util2.SharedHelpers

class ImmutableListSlice<E>(
    private val source: ImmutableList<E>,
    private val offset: Int,
    toIndex: Int
) : AbstractList<E>(),
    ImmutableList<E> {
    override val size: Int

    init {
        SharedHelpers.checkRangeBounds(offset, toIndex, source.size)
        size = toIndex - offset
    }

    override fun get(index: Int): E {
        SharedHelpers.checkIndex(index, size)
        return source[offset + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        SharedHelpers.checkRangeBounds(fromIndex, toIndex, size)
        // A nested slice points at the original source with summed offsets, so lookups never pass
        // through a chain of slices.
        return ImmutableListSlice(source, offset + fromIndex, offset + toIndex)
    }
}
