/*
 * Rebuilds the controller's sound items from each emission of category-grouped soundscapes and the
 * current selection. Each emit applies the selected category, clears the item map, then refills
 * it. Every soundscape becomes an item with an attached preview item when a preview sound shares
 * its id. The item's checked flag comes from the selected ids of its category.
 */
package app.core

import app.settings.SelectedSounds
import app.sound.AbstractSoundscape
import app.sound.SoundItemFactory
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.model.sound.LorsaZoPreviewSound
import com.dorbenor.app.ui.model.SoundItems
import com.dorbenor.app.ui.sounds.SoundCategoryController
import kotlinx.coroutines.flow.FlowCollector

class SoundCategoriesCollector(
    private val soundsViewModel: SoundCategoryController,
    private val previewConfig: SoundscapeScreenState,
    private val selectable: Boolean
) : FlowCollector<Pair<List<Pair<SoundCategory, List<AbstractSoundscape>>>, SelectedSounds>> {

    override suspend fun emit(value: Pair<List<Pair<SoundCategory, List<AbstractSoundscape>>>, SelectedSounds>) {
        val (soundsByCategory, selectedSoundIds) = value
        soundsViewModel.applyCategory(selectedSoundIds.category)

        // Update all sounds
        soundsViewModel.getCategoryItems().clear()
        // Categories are replaced, not merged, so any category missing from this emission
        // disappears from the map.
        soundsByCategory.forEach { (category, sounds) ->
            soundsViewModel.getCategoryItems()[category] =
                sounds.map { soundscape ->
                    // build a preview item if the sound has a preview
                    val previewSound =
                        LorsaZoPreviewSound.previewSounds.find { it.id.toInt() == soundscape.id }
                            ?.let { previewSound ->
                                val f =
                                    SoundItemFactory.createSoundItem(previewSound, previewConfig.soundUiUtil, true)
                                f
                            }
                    // The preview is null when no preview sound's id, converted with toInt,
                    // matches. Otherwise the first match is used.
                    SoundItems.wrapWithDefaults(soundscape, previewSound, selectable, 4)
                }.also { soundItems ->
                    // select sound items
                    selectedSoundIds.ids[category].also { selectedIds ->
                        // if selectedIds is null, it means that the category is not selected
                        soundItems.forEach { soundItem ->
                            soundItem.checked = selectedIds?.contains(soundItem.sound.id) ?: false
                        }
                    }
                }
        }
    }
}
