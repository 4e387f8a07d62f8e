/*
 * Walks the values of the IndexedArray held by the owner in slot order. Removing clears the last
 * returned entry's parent and marks its slot as deleted rather than shifting the values. Each
 * remove call must follow a next call.
 */
package app.navigation

import app.batch.TypedHolder
import app.lambda.PersonalGoalTierConfig
import app.sparse.ArrayMarkers
import app.sparse.IndexedArray
import java.util.NoSuchElementException

/**
 * Mutable iterator over the entries held in [TypedHolder.secondary].
 */
public class NavigatorIterator internal constructor(
    private val owner: TypedHolder,
) :
    MutableIterator<PersonalGoalTierConfig> {
    /**
     * Starting at -1 makes the first next() read slot 0.
     */
    private var index: Int = -1
    private var canRemove: Boolean = false

    public override operator fun hasNext(): Boolean = index + 1 < (owner.secondary as IndexedArray).size()

    public override operator fun next(): PersonalGoalTierConfig {
        if (!hasNext()) throw NoSuchElementException()
        canRemove = true
        return (owner.secondary as IndexedArray).valueAt(++index) as PersonalGoalTierConfig
    }

    public override fun remove() {
        // next sets this flag and remove clears it, so a second remove without another next throws
        // IllegalStateException.
        check(canRemove) { "You must call next() before you can remove an element" }
        val entries = owner.secondary as IndexedArray
        val navEntry = entries.valueAt(index) as PersonalGoalTierConfig
        navEntry.parent = null
        val values = entries.values
        // Mark the slot as deleted instead of shifting the array
        if (values[index] !== ArrayMarkers.DELETED) {
            values[index] = ArrayMarkers.DELETED
            // Records that the array now holds a deleted slot.
            entries.garbage = true
        }
        index--
        canRemove = false
    }
}
