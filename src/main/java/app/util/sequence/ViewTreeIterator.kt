/*
 * Exposes either a transformed sequence or a view hierarchy as one Iterator. hasNext only asks the
 * current iterator, so next must leave current on an iterator that still has elements whenever any
 * remain.
 */
package app.util.sequence

import android.view.View
import android.view.ViewGroup
import app.ui.render.ViewGroupIterator

/**
 * Mode 0 maps every element of a sequence through a transform; mode 1 walks a view
 * hierarchy depth-first, keeping the parents' iterators on a stack.
 */
class ViewTreeIterator : Iterator<Any?> {

    var current: Iterator<Any?>
    val source: Any?
    val mode: Int

    constructor(state: EmptyState) {
        mode = 0
        current = state.sequence.iterator()
        source = state
    }

    constructor(root: ViewGroupIterator) {
        mode = 1
        current = root
        source = mutableListOf<Iterator<Any?>>()
    }

    override fun hasNext(): Boolean = current.hasNext()

    @Suppress("UNCHECKED_CAST")
    override fun next(): Any? {
        return if (mode == 0) {
            val state = source as EmptyState
            state.transform(current.next())
        } else {
            val node = current.next() as View
            val nextIterator = when (node) {
                is ViewGroup -> ViewGroupIterator(node)
                else -> null
            }
            val stack = source as MutableList<Iterator<Any?>>
            // Visits views in pre-order. For a root holding group G (children a, b) and then view
            // c, the order is G, a, b, c. After b, the exhausted child iterator is popped back to
            // the root's. After c, the stack is empty, so hasNext turns false.
            if (nextIterator != null && nextIterator.hasNext()) {
                stack.add(current)
                current = nextIterator
            } else {
                // Pops every exhausted parent iterator, not just one, so a deep branch that
                // finishes on its last child resumes at the nearest ancestor with remaining
                // siblings.
                while (!current.hasNext() && stack.isNotEmpty()) {
                    current = stack.removeAt(stack.lastIndex)
                }
            }
            node
        }
    }
}
