/*
 * Exposes the selected sound category and a Compose snapshot map of items per category, and lets
 * switchCategory call applyCategory only when the switch is allowed.
 */
package com.dorbenor.app.ui.sounds

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.model.SoundUiItem

interface SoundCategoryController {
    val selectedCategory: SoundCategory

    val categoryItems: SnapshotStateMap<SoundCategory, List<SoundUiItem>>

    fun setEnabled(enabled: Boolean)

    fun applyCategory(category: SoundCategory)

    fun switchCategory(category: SoundCategory): Boolean {
        // A switch needs a different category with at least one checked item; a missing entry
        // counts as empty, so the result is false.
        val supportsCategory = selectedCategory != category &&
            categoryItems[category].orEmpty().count { it.isChecked } > 0

        if (supportsCategory) {
            applyCategory(category)
        }

        return supportsCategory
    }
}
