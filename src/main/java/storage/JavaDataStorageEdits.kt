/*
 * Wraps data store edits in a guard flag that rejects nested edits, and reads a long preference
 * with a fallback value.
 */
package storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun JavaDataStorage.editPreferences(transform: (MutablePreferences) -> Unit): Preferences {
    // Nested edits on the same thread would deadlock the data store.
    if (editing.get() == true) {
        throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
    }
    // Set before the edit and cleared in finally, so a transform that throws doesn't leave the
    // guard set.
    editing.set(true)
    try {
        return dataStore.edit { transform(it) }
    } finally {
        editing.set(false)
    }
}

/**
 * Returns -1 when the store emits nothing or the key is absent.
 */
internal suspend fun JavaDataStorage.readLong(key: Preferences.Key<Long>): Long =
    dataStore.data.firstOrNull()?.get(key) ?: -1L
