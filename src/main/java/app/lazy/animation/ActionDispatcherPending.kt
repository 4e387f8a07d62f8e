// Branches of ActionDispatcher whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// else (the default branch, the slot path of a value, for kinds that no file creates): kept here with them.
package app.lazy.animation

import androidx.compose.ui.text.*
import androidx.lifecycle.w_2
import com.dorbenor.app.ui.night.NightScreenActivity
import runtime.ObserverHolder
import runtime.SlotIndexes
import shared.ActivityTask
import tooling.SlotLocation
import tooling.SlotOwnerRef
import tooling.SlotPaths

/**
 * Runs the branch chosen by caseId on first and second; only the default branch is here, which
 * reads first as a SlotOwnerRef and returns the path of the slot in that owner's store that holds
 * second.
 */
class ActionDispatcherPending(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val arg2 = second
        val arg1 = first
        when (caseId) {
            else -> {
                // finds the slot that holds the value and returns its path
                val owner = (arg1 as SlotOwnerRef).owner
                val store = owner.slots
                // A disabled owner gives an empty list at once, before any cursor is opened and
                // without the trailing entries.
                if (!owner.enabled) {
                    return emptyList<Any?>()
                }
                var location: SlotLocation? = null
                val cursor = store.openCursor()
                try {
                    var group = 0
                    // Groups are searched in index order and the first match ends both loops, so a
                    // value held in several places resolves to the lowest group, and inside it to
                    // the group object before any of its slots.
                    search@ while (group < store.groupsSize) {
                        if (cursor.hasGroupObject(group)) {
                            val candidate = cursor.groupObject(group)
                            // Matches by identity only, either the object itself or an
                            // ObserverHolder whose wrapped object is it; an equal but distinct
                            // object is not found.
                            if (candidate === arg2 || (candidate as? ObserverHolder)?.wrapped === arg2) {
                                location = SlotLocation(group, null)
                                break@search
                            }
                        }
                        val groups = cursor.groups
                        val start = SlotIndexes.dataIndex(groups, group)
                        val next = group + 1
                        // The group's slots run from its data index up to the next group's value
                        // at offset 4 of its five-int record, or up to slotsSize for the last
                        // group; a start of 10 and an end of 14 checks slot indexes 0 to 3.
                        val count = (if (next < cursor.groupsSize) groups[next * 5 + 4] else cursor.slotsSize) - start
                        for (index in 0 until count) {
                            val candidate = cursor.slotAt(group, index)
                            if (candidate === arg2 || (candidate as? ObserverHolder)?.wrapped === arg2) {
                                location = SlotLocation(group, index)
                                break@search
                            }
                        }
                        group++
                    }
                } finally {
                    // Closed in finally, so the cursor is released whether the search matches,
                    // runs out or throws.
                    cursor.close()
                }
                if (location != null) {
                    val group = location.group
                    val slot = location.slot
                    val path: List<Any?>
                    // enabled is read again here; if it is off by now, the path is empty, but the
                    // owner's trailing entries are still appended below.
                    if (!owner.enabled) {
                        path = emptyList()
                    } else {
                        // A fresh cursor is opened for the path, because the search cursor is
                        // already closed; a match on the group object passes a null slot to
                        // pathTo.
                        val pathCursor = store.openCursor()
                        path = try {
                            SlotPaths.pathTo(pathCursor, group, slot)
                        } finally {
                            pathCursor.close()
                        }
                    }
                    return path + owner.trailingEntries()
                }
                // No group object or slot held the value, so the result is empty, with no trailing
                // entries.
                return emptyList<Any?>()
            }
        }
    }
}
