/*
 * Depth-first iterator over a hash trie. It keeps one NodeCursor per level in path, and index
 * holds the level whose cursor sits on an entry. In each node buffer the first 2·bitCount(bitmap)
 * slots are entry slots, and later slots hold child nodes. The Node constructor (kind 1) advances
 * with seekNext and descendToLeaf, the TrieNode constructor (kind 0) with seekNextAndReset and
 * descendToNode. Both prime the root cursor and seek the first entry, so hasNext is right before
 * the first next.
 */
package persistentmap

import app.runtime.Node

abstract class TrieIterator: Iterator<Any?>{
    constructor(node: Node, path: Array<NodeCursor>) : super() {
        this.kind = 1
        this.path = path
        this.hasNextValue = true

        val data = node.buffer
        // Example: a bitmap with bits 0, 1 and 3 set gives end 6, so slots 0 to 5 are entry slots
        // and slot 6 onward holds children.
        val end = Integer.bitCount(node.bitmap) * 2
        val cursor = path[0]
        cursor.reset(data, end, 0)

        this.index = 0
        this.seekNext()
    }

    constructor(node: TrieNode, path: Array<NodeCursor>) : super() {
        this.kind = 0
        this.path = path
        this.hasNextValue = true

        val data = node.buffer
        val end = Integer.bitCount(node.bitmap) * 2
        val cursor = path[0]
        cursor.reset(data, end, 0)

        this.index = 0
        this.seekNextAndReset()
    }

    private val kind: Int

    var index: Int

    /**
     * Cleared only once every level is exhausted, after which next throws NoSuchElementException.
     */
    var hasNextValue: Boolean

    val path: Array<NodeCursor>

    // walks up the path until some level still leads to an entry
    fun seekNext(): Unit {
        val cursors = this.path
        var level = this.index

        val node = cursors[level]
        // The cursor still has an entry slot ahead, so the position stays where it is.
        if (node.index < node.end) {
            return
        }

        while (level > -1) {
            var nextLevel = descendToLeaf(level)
            if (nextLevel == -1) {
                // The subtree under the current child yielded nothing, so step past that child and
                // try the next one at this level.
                val current = cursors[level]
                val currentIndex = current.index
                if (currentIndex < current.buffer.size) {
                    current.index = currentIndex + 1
                    nextLevel = descendToLeaf(level)
                }
            }

            if (nextLevel != -1) {
                this.index = nextLevel
                return
            }

            // This level is spent: move the parent past the child that led here, and reset this
            // cursor to Node.EMPTY's buffer before climbing up.
            if (level > 0) {
                val parentCursor = cursors[level - 1]
                val idx = parentCursor.index
                parentCursor.index = idx + 1
            }

            val cursor = cursors[level]
            cursor.reset(Node.EMPTY.buffer, 0, 0)
            --level
        }

        this.hasNextValue = false

    }

    /**
     * Same climb as seekNext, but over TrieNode children, and spent cursors are blanked with
     * TrieNode.EMPTY's buffer.
     */
    fun seekNextAndReset(): Unit {
        val cursors = this.path
        var level = this.index

        val node = cursors[level]
        val end = node.end
        if (node.index < end) {
            return
        }

        while (level > -1) {
            var nextLevel = descendToNode(level)
            if (nextLevel == -1) {
                val current = cursors[level]
                val currentIndex = current.index
                if (currentIndex < current.buffer.size) {
                    current.index = currentIndex + 1
                    nextLevel = descendToNode(level)
                }
            }

            if (nextLevel != -1) {
                this.index = nextLevel
                return
            }

            if (level > 0) {
                val parentCursor = cursors[level - 1]
                val nextIndex = parentCursor.index
                parentCursor.index = nextIndex + 1
            }

            cursors[level].also { it.buffer = TrieNode.EMPTY.buffer }.also { it.end = 0 }.also {
                it.index = 0
            }
            --level
        }

        this.hasNextValue = false

    }

    // follows child nodes down from the given level; -1 when nothing is left there
    private fun descendToLeaf(level: Int): Int {
        val cursors: Array<NodeCursor> = this.path
        val cursor = cursors[level]
        val position = cursor.index
        if (position < cursor.end) {
            return level
        }

        if (position < cursor.buffer.size) {
            val entry = cursor.buffer[position]
            // Slots past end must hold Node children, or this cast throws ClassCastException.
            val child = entry as Node
            // The child of level 6 is read as entries across its whole buffer, so path needs at
            // least 8 cursors when the trie reaches that depth.
            if (level == 6) {
                val next = cursors[level + 1]
                val childBuffer = child.buffer
                next.reset(childBuffer, childBuffer.size, 0)
            } else {
                val next = cursors[level + 1]
                val childBuffer = child.buffer

                val childEnd = Integer.bitCount(child.bitmap) * 2
                next.reset(childBuffer, childEnd, 0)
            }

            return descendToLeaf(level + 1)
        } else {
            return -1
        }
    }

    /**
     * Mirror of descendToLeaf for TrieNode children, with the same level-6 rule and the same
     * recursion.
     */
    private fun descendToNode(level: Int): Int {
        val cursors = this.path
        val cursor = cursors[level]
        val position = cursor.index
        if (position < cursor.end) {
            return level
        }

        if (position < cursor.buffer.size) {
            val node = cursor.buffer[position]
            val child = node as TrieNode

            if (level == 6) {
                val next = cursors[level + 1].also { it.buffer = child.buffer }
                next.end = child.buffer.size
                next.index = 0
            } else {
                val next = cursors[level + 1].also { it.buffer = child.buffer }
                val next2 = next.also { it.end = Integer.bitCount(child.bitmap) * 2 }
                next2.index = 0
            }

            return descendToNode(level + 1)
        } else {
            return -1
        }
    }

    override fun hasNext(): Boolean {
        return this.hasNextValue
    }

    override fun next(): Any? {
        if (!this.hasNextValue) throw kotlin.NoSuchElementException()
        // The result is read before seeking, because the seek moves cursors and may clear
        // hasNextValue for the following call.
        val result: Any? = path[this.index].next()
        if (this.kind == 0) this.seekNextAndReset() else this.seekNext()
        return result
    }
}
