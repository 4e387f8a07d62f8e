/*
 * Builds SelectedSounds values from several sources: the premium-items use case, a sound list, an
 * item source, checked UI items or raw ids. Each value is a map from category to an ordered set of
 * sound ids, plus one current category. Each builder picks the category it returns and falls back
 * to a fixed category when its input gives none. serializer exposes SelectedSoundsSerializer for
 * this type.
 */
package app.settings

import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.model.sound.AlarmSound
import com.dorbenor.app.ui.model.SoundUiItem

import app.alarm4.SoundLists
import app.alarm4.PremiumItemsUseCase

import kotlinx.serialization.KSerializer

import app.items.ItemSource

object SelectedSoundsFactory {
    suspend fun load(
        premiumItemsUseCase: PremiumItemsUseCase,
    ): SelectedSounds {
        // The use case is invoked as a function and suspends, and its sound lists go straight to
        // fromAlarms.
        val alarms = premiumItemsUseCase()
        return fromAlarms(alarms)
    }

    fun fromAlarms(
        soundLists: SoundLists,
    ): SelectedSounds {
        // Only inactive items are kept, and every sound among them must be an AlarmSound because
        // the casts below throw otherwise.
        val inactiveSounds = soundLists.alarmSounds.filter { item ->
                item.isInactive
        }
        val soundsByCategory = inactiveSounds.groupBy(
            keySelector = { item -> (item.sound as AlarmSound).category },
        )

        // LinkedHashSet keeps item order and drops repeated ids, and with no inactive items the
        // map is empty and the category ends as AlarmLoud.
        return SelectedSounds(
            ids = soundsByCategory.map { (category, sounds) ->
                category to sounds.mapTo(LinkedHashSet()) { item -> item.id }
            }.toMap(),
            // Prefer the alarm category when it has any sound, else the first sound's category
            category = if (inactiveSounds.any { item -> (item.sound as AlarmSound).category == SoundCategory.Alarm }) {
                SoundCategory.Alarm
            } else {
                (inactiveSounds.firstOrNull()?.sound as AlarmSound?)?.category
                    ?: SoundCategory.AlarmLoud
            },
        )
    }

    fun fromItems(
        factory: ItemSource,
    ): SelectedSounds {
        // All unlocked ids go under Originals, which is also the category even when the set is
        // empty.
        val unlockedItems = factory.getItems().filterNot { item -> item.isLocked() }
        return SelectedSounds(
            ids = mapOf(
                SoundCategory.Originals to
                        unlockedItems.mapTo(LinkedHashSet()) { item -> item.getId() },
            ),
            category = SoundCategory.Originals,
        )
    }

    fun pruneSelection(
        ids: Map<SoundCategory, Iterable<SoundUiItem>>,
        selectedCategory: SoundCategory,
    ): SelectedSounds {
        // Categories with no checked item are dropped, so an empty selection never appears as a
        // key.
        val filteredIds = ids.filterValues { items ->
            items.count { item -> item.isChecked } > 0
        }
        // For example, if the selected category is Originals and all its items are unchecked,
        // while Alarm has one checked item, the result holds only Alarm and its category is Alarm.
        val category = if (filteredIds.containsKey(selectedCategory)) {
            selectedCategory
        } else {
            filteredIds.keys.firstOrNull() ?: SoundCategory.Originals
        }

        return SelectedSounds(
            ids = filteredIds.mapValues { (_, items) ->
                items.mapNotNullTo(LinkedHashSet()) { item ->
                    item.takeIf { it.isChecked }?.let { checkedItem ->
                        checkedItem.sound.getId()
                    }
                }
            },
            category = category,
        )
    }

    /**
     * Repeated ids collapse into one, and with no arguments the Originals set is empty.
     */
    fun ofIds(vararg itemId: Int): SelectedSounds {
        val elements = itemId.toSet()
        return SelectedSounds(
            ids = mapOf(SoundCategory.Originals to elements),
            category = SoundCategory.Originals,
        )
    }

    fun serializer(): KSerializer<SelectedSounds> {
        return SelectedSoundsSerializer
    }
}
