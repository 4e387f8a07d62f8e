package util

import app.collections.ImmutableCollection

/**
 * Small shared helpers.
 */
object BundleArgs {
    /**
     * Packs up to eight bytes into a Long, the first byte highest: "RIFF" gives 0x52494646.
     */
    @JvmStatic
    fun bytesToLong(bytes: ByteArray): Long =
        bytes.fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xFF) }

    /** A read-only list of the elements, in the order given. */
    @JvmStatic
    fun <E> immutableListOf(vararg elements: E): ImmutableCollection<E> = ImmutableElements(elements.toList())

    private class ImmutableElements<E>(private val elements: List<E>) : ImmutableCollection<E>, List<E> by elements {
        override fun equals(other: Any?): Boolean = elements == other

        override fun hashCode(): Int = elements.hashCode()

        override fun toString(): String = elements.toString()
    }
}
