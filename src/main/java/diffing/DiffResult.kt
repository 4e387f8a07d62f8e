package diffing

import androidx.recyclerview.widget.DiffUtil
import diff.DiffDeferredEntry
import diff.DiffDiagonal

/**
 * The outcome of a diff: the matching diagonals (with an empty one added at each end) and, per
 * row, a status: the partner position shifted left by 4 and a flag, 1 unchanged, 2 changed,
 * 4 moved and changed, 8 moved and unchanged. 0 marks a row that was removed or inserted.
 */
class DiffResult(
    val callback: DiffUtil.Callback,
    val diagonals: MutableList<DiffDiagonal>,
    val oldItemStatuses: IntArray,
    val newItemStatuses: IntArray,
    val detectMoves: Boolean,
) {
    val oldListSize = callback.oldListSize
    val newListSize = callback.newListSize

    init {
        oldItemStatuses.fill(0)
        newItemStatuses.fill(0)
        val first = diagonals.firstOrNull()
        if (first == null || first.x != 0 || first.y != 0) {
            diagonals.add(0, DiffDiagonal(0, 0, 0))
        }
        diagonals.add(DiffDiagonal(oldListSize, newListSize, 0))
        for (diagonal in diagonals) {
            for (offset in 0 until diagonal.size) {
                val posX = diagonal.x + offset
                val posY = diagonal.y + offset
                val flag = if (callback.areContentsTheSame(posX, posY)) 1 else 2
                oldItemStatuses[posX] = (posY shl 4) or flag
                newItemStatuses[posY] = (posX shl 4) or flag
            }
        }
        if (detectMoves) {
            var posX = 0
            for (diagonal in diagonals) {
                while (posX < diagonal.x) {
                    if (oldItemStatuses[posX] == 0) {
                        findMatchingAddition(posX)
                    }
                    posX++
                }
                posX = diagonal.endX()
            }
        }
    }

    /** Pairs the removed old row posX with an inserted new row holding the same item, if any. */
    private fun findMatchingAddition(posX: Int) {
        var posY = 0
        for (diagonal in diagonals) {
            while (posY < diagonal.y) {
                if (newItemStatuses[posY] == 0 && callback.areItemsTheSame(posX, posY)) {
                    val flag = if (callback.areContentsTheSame(posX, posY)) 8 else 4
                    oldItemStatuses[posX] = (posY shl 4) or flag
                    newItemStatuses[posY] = (posX shl 4) or flag
                    return
                }
                posY++
            }
            posY = diagonal.endY()
        }
    }

    companion object {
        /**
         * Takes out the deferred entry for posInList of the given kind, and shifts the entries after it
         * by the row it stood for.
         */
        @JvmStatic
        fun findMatchingDeferred(postponed: MutableCollection<DiffDeferredEntry>, posInList: Int, removal: Boolean): DiffDeferredEntry? {
            var match: DiffDeferredEntry? = null
            val iterator = postponed.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.posInOwnerList == posInList && entry.removal == removal) {
                    match = entry
                    iterator.remove()
                    break
                }
            }
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (removal) entry.offset-- else entry.offset++
            }
            return match
        }
    }
}
