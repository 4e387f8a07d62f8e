/*
 * Merges list updates before they reach the wrapped callback. Each call either extends the open
 * batch or flushes it and opens a new one. Callers must call flush at the end, or the last batch
 * is never delivered.
 */
package diff

import androidx.recyclerview.widget.ListUpdateCallback

/**
 * Joins consecutive insertions, removals or changes at touching positions into one call on
 * [callback]. batchType: 0 none, 1 insert, 2 remove, 3 change. [flush] hands on the open batch.
 */
class DiffBatchUpdater(
    val callback: ListUpdateCallback,
) : ListUpdateCallback {
    var batchType = 0
    var batchPos = -1
    var batchCount = -1
    private var batchPayload: Any? = null

    /**
     * Only batchType and batchPayload are reset, but the stale batchPos and batchCount are
     * harmless because every new batch overwrites them.
     */
    fun flush() {
        when (batchType) {
            0 -> return
            1 -> callback.onInserted(batchPos, batchCount)
            2 -> callback.onRemoved(batchPos, batchCount)
            3 -> callback.onChanged(batchPos, batchCount, batchPayload)
        }
        batchPayload = null
        batchType = 0
    }

    override fun onInserted(position: Int, count: Int) {
        // An insertion at any position from batchPos up to the batch's end extends it. For
        // example, batch 5 count 3 plus insert at 8 count 2 gives 5 count 5.
        if (batchType == 1 && position >= batchPos && position <= batchPos + batchCount) {
            batchCount += count
            batchPos = Math.min(position, batchPos)
            return
        }
        flush()
        batchPos = position
        batchCount = count
        batchType = 1
    }

    override fun onRemoved(position: Int, count: Int) {
        // Merges a removal whose range reaches the batch start. For example, batch 5 count 2 plus
        // remove at 3 count 2 gives 3 count 4.
        if (batchType == 2 && batchPos >= position && batchPos <= position + count) {
            batchCount += count
            batchPos = position
            return
        }
        flush()
        batchPos = position
        batchCount = count
        batchType = 2
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // Moves are never batched, and the flush keeps earlier updates ahead of the move.
        flush()
        callback.onMoved(fromPosition, toPosition)
    }

    fun onChanged(position: Int, count: Int) = onChanged(position, count, null)

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        // Ranges that overlap or touch merge only with an equal payload. For example, batch 2
        // count 3 plus change 4 count 4 gives 2 count 6.
        if (batchType == 3 && !(position > batchPos + batchCount || position + count < batchPos || payload != batchPayload)) {
            val previousEnd = batchPos + batchCount
            batchPos = Math.min(position, batchPos)
            batchCount = Math.max(previousEnd, position + count) - batchPos
            return
        }
        flush()
        batchPos = position
        batchCount = count
        batchPayload = payload
        batchType = 3
    }
}
