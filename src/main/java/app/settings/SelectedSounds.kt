/*
 * Holds the sound IDs chosen for each category together with the active category, and turns that
 * selection into something playable. findPlayable returns a sound only when a single ID is
 * selected, while playSelected picks one ID at random. Both fall back to the item source's default
 * sound where they return it. Custom IDs are resolved through the sound count repository and all
 * other IDs through the item source.
 */
package app.settings

import com.dorbenor.app.model.SoundCategory
import app.items.ItemSource
import com.dorbenor.app.ui.model.SoundUiItem
import kotlinx.serialization.Serializable
import app.sound.CustomSoundscapeItem
import app.sound.MetadataLoader
import app.sound.SoundEntry
import app.sound.SoundItemFactory
import app.sound.SoundItem as SoundscapeItemPair
import app.alarm4.SoundCountRepo

@Serializable
data class SelectedSounds(
    val ids: Map<SoundCategory, Set<Int>>,
    val category: SoundCategory,
) {
    /**
     * Computed once when the object is built. For ids {Custom: {3, 5}} with category Custom it is
     * 2, and it is 0 when the category has no entry.
     */
    val selectedCount: Int = ids[category]?.size ?: 0

    // Removes the sound from the custom category and drops categories left empty
    fun removeSound(soundId: Int): SelectedSounds {
        // Example: with ids {Custom: {4}, Originals: {1}} and category Custom, removing 4 empties
        // Custom, which is then dropped, so the result is {Originals: {1}} with category
        // Originals.
        val newIds = ids.mapValues { (cat, set) ->
            if (cat == SoundCategory.Custom) set - soundId else set
        }.filter { it.value.isNotEmpty() }
        // Custom becomes the category whenever it still has sounds, whatever it was before;
        // otherwise the first remaining key, or Originals when no category is left.
        val newCategory = if (newIds.containsKey(SoundCategory.Custom)) SoundCategory.Custom else newIds.keys.firstOrNull() ?: SoundCategory.Originals
        return SelectedSounds(newIds, newCategory)
    }

    /**
     * True both for a map with no keys and for one whose sets are all empty, such as {Originals:
     * {}}.
     */
    val isEmpty: Boolean get() = ids.isEmpty() || ids.values.all { it.isEmpty() }

    /** The named ways to build a selection; they hand on to SelectedSoundsFactory. */
    companion object {
        fun ofIds(vararg itemId: Int): SelectedSounds = SelectedSoundsFactory.ofIds(*itemId)
        fun of(itemIds: IntArray): SelectedSounds = SelectedSoundsFactory.ofIds(*itemIds)
        fun fromItems(factory: ItemSource): SelectedSounds = SelectedSoundsFactory.fromItems(factory)
        fun fromFactory(factory: ItemSource): SelectedSounds = SelectedSoundsFactory.fromItems(factory)
        fun pruneSelection(newSounds: Map<SoundCategory, Iterable<SoundUiItem>>, soundCategory: SoundCategory): SelectedSounds =
            SelectedSoundsFactory.pruneSelection(newSounds, soundCategory)
    }

    suspend fun findPlayable(
        loader: MetadataLoader,
        soundscapeRepository: SoundCountRepo,
        itemSource: ItemSource,
    ): SoundscapeItemPair? {
        // Returns null when the active category has no entry or holds anything other than exactly
        // one ID; for example, {Originals: {2, 9}} gives null.
        val soundIds = ids[category] ?: return null
        val id = soundIds.singleOrNull() ?: return null
        return when (category) {
            // For Custom, the stored ID is passed to getSoundsByCategory and the result is wrapped
            // as a custom soundscape.
            SoundCategory.Custom -> CustomSoundscapeItem(soundscapeRepository.getSoundsByCategory(id))
            else -> SoundItemFactory.createSoundItem(itemSource.getItem(id) as SoundEntry, loader, true)
        }
    }

    suspend fun playSelected(
        loader: MetadataLoader,
        soundscapeRepository: SoundCountRepo,
        itemSource: ItemSource,
    ): app.sound.AbstractSoundscape {
        // Picks a random ID from the active category; a missing or empty set gives null, which
        // leads to the default sound below.
        val id = ids[category]?.randomOrNull()
        return if (id == null) {
            SoundItemFactory.createSoundItem(itemSource.requireDefault() as SoundEntry, loader, true)
        } else if (category == SoundCategory.Custom) {
            CustomSoundscapeItem(soundscapeRepository.getSoundsByCategory(id))
        } else {
            SoundItemFactory.createSoundItem(itemSource.getItem(id) as SoundEntry, loader, true)
        }
    }

    suspend fun playSelectedOrDefault(
        loader: MetadataLoader,
        soundscapeRepository: SoundCountRepo,
        itemSource: ItemSource,
    ): SoundscapeItemPair {
        // The default sound is used whenever findPlayable returns null, for example when two IDs
        // are selected.
        return findPlayable(loader, soundscapeRepository, itemSource)
            ?: SoundItemFactory.createSoundItem(itemSource.requireDefault() as SoundEntry, loader, true)
    }
}
