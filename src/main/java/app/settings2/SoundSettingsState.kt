/*
 * Holds the values the sound settings screen reads: the default and selected category, item lists
 * per category, toggles and several derived values built from DataManagementUiState. The
 * SoundCategoryController overrides read and write these fields, and SettingsContentLambda reads
 * them while drawing.
 */
package app.settings2

import app.lambda.PendingResult
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.sounds.SoundCategoryController
import com.dorbenor.app.ui.sounds.SoundsConstants
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.dorbenor.app.ui.model.SoundUiItem

class SoundSettingsState : SoundCategoryController, SoundsConstants {
    val labelIds = PendingResult(17)
    val defaultCategoryState = i1.b_2.t(SoundCategory.Originals)
    val showOptions = i1.b_2.q(DataManagementUiState(this, 0))
    /**
     * Must stay below defaultCategoryState: property initialisers run in declaration order, and
     * defaultCategory reads defaultCategoryState, which would still be null above it.
     */
    val selectedCategoryState = i1.b_2.t(defaultCategory)
    val scrollState = SnapshotStateMap<SoundCategory, List<SoundUiItem>>()
    val enabled = i1.b_2.t(false)
    val customSelected = i1.b_2.t(false)
    val titleRes = i1.b_2.q(DataManagementUiState(this, 1))
    val descriptionRes = i1.b_2.q(DataManagementUiState(this, 2))
    val playing = i1.b_2.t(false)
    val pressed = i1.b_2.t(false)
    val iconRes = i1.b_2.q(DataManagementUiState(this, 3))
    val lazyState = mutableIntStateOf(0)
    val hasAvailableSounds = i1.b_2.q(DataManagementUiState(this, 4))

    override fun applyCategory(category: SoundCategory) {
        selectedCategoryState.value = category
    }

    override val selectedCategory: SoundCategory get() {
        return selectedCategoryState.value as SoundCategory
    }

    /**
     * Returns the same scrollState map object, so entries written through either name are shared.
     */
    override val categoryItems: SnapshotStateMap<SoundCategory, List<SoundUiItem>> get() {
        return scrollState
    }

    override fun setEnabled(isEnabled: Boolean) {
        enabled.value = isEnabled
    }

    val isCustomSelected: Boolean get() {
        return customSelected.value as Boolean
    }

    val defaultCategory: SoundCategory get() {
        return defaultCategoryState.value as SoundCategory
    }

    /** Whether [category] holds a checked sound, so that a changed selection is played and saved. */
    fun needsSave(category: SoundCategory): Boolean {
        // A category missing from the map counts as an empty list and gives false; one checked
        // item is enough for true.
        return categoryItems[category].orEmpty().any { it.isChecked }
    }
}
