package com.dorbenor.app.ui.sounds

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.sound.category.SoundCategory
import com.dorbenor.app.ui.model.SoundUiItem

// A simple state class to keep track of user selections across all sounds.
class SoundSelectionState(kind: Int) {
    // Holds the sound items whose checked state is tracked.
    val items: SnapshotStateList<SoundUiItem> = when (kind) {
        1 -> SnapshotStateList()
        else -> SnapshotStateList()
    }

    // The sounds hub keeps its category cards in the same list (ListStateCollector fills it).
    @Suppress("UNCHECKED_CAST")
    val cards: List<SoundCategory>
        get() = items as List<SoundCategory>

    // Whether the list shows its edit (delete) controls.
    var isEditing by mutableStateOf(false)

    // Checks if any sound is currently marked as checked.
    fun anySelected(): Boolean = items.any { it.checked.value }

    // Sets the checked state for all sounds.
    fun setAllSelected(value: Boolean) {
        // Every item is written, including those already at value. On an empty list nothing
        // changes and anySelected stays false.
        items.forEach { it.checked.value = value }
    }
}
