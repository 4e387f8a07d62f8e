/*
 * Coroutine context element whose name is fixed. All instances are therefore equal, hash alike and
 * share the single companion KEY.
 */
package app.concurrency

import kotlin.coroutines.AbstractCoroutineContextElement

class InvalidationTrackerRefreshName :
    AbstractCoroutineContextElement(KEY) {
    val name: String = "Room Invalidation Tracker Refresh"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvalidationTrackerRefreshName) return false
        return name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "CoroutineName($name)"
    }

    companion object {
        val KEY = DispatcherMarker()
    }
}
