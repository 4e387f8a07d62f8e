/*
 * Stores more than 32 elements as a trie of 32-slot arrays plus a tail array. get walks from root
 * down by shift, five bits per level, and listIterator hands root, tail and the level count to
 * TrieIterator.
 */
package app.collections2

import app.room.RoomTransactions
import app.util2.SharedHelpers

class PersistentVector<E>(
    val root: Array<Any?>,
    val tail: Array<Any?>,
    override val size: Int,
    val shift: Int
) : AbstractPersistentList<E>() {

    init {
        require(size > 32) { "Trie-based persistent vector should have at least 33 elements, got $size" }
        size
        size
        tail.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        SharedHelpers.checkIndex(index, size)
        val leafBuffer: Array<Any?>
        // Indices from the start of the last 32-block are read from tail: for size 70, (69 and
        // ~31) is 64, so indices 64 to 69 go to tail.
        if (((size - 1) and 0x1f.inv()) <= index) {
            leafBuffer = tail
        } else {
            var node = root
            var level = shift
            while (level > 0) {
                node = node[RoomTransactions.indexSegment(index, level)] as Array<Any?>
                level -= 5
            }
            leafBuffer = node
        }
        // The low five bits pick the slot in the leaf, e.g. index 69 gives slot 5.
        return leafBuffer[index and 0x1f] as E
    }

    override fun listIterator(index: Int): ListIterator<E> {
        SharedHelpers.checkPositionIndex(index, size)
        return TrieIterator(
            root,
            index,
            tail,
            size,
            shift / 5 + 1
        )
    }
}
