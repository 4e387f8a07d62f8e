/*
 * Collects one flow and writes the results into the owner's SoundsUiState, doing one of two jobs
 * chosen by kind. With kind ZERO, each emitted list of SoundItem2 values rebuilds the
 * category-to-items map and marks the items that the stored selection already holds. With any
 * other kind, each emitted AlarmSnooze becomes a localized minutes label. Both jobs write only to
 * snapshot state, so any composable reading those fields recomposes with the new values.
 */
@file:Suppress("UNCHECKED_CAST")

package app.alarm.sounds

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.dorbenor.app.R
import com.dorbenor.app.model.AlarmSnooze
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.model.sound.AlarmSound
import com.dorbenor.app.ui.model.SoundItems
import com.dorbenor.app.ui.model.SoundUiItem
import kotlinx.coroutines.flow.FlowCollector
import app.sound.SoundItem2
import selection.SelectionLoader
import kotlin.math.ceil
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Collects sound lists or snooze settings into the view model's [SoundsUiState].
 */
class SoundsGroupLoader(

    /**
     * View model whose state is updated.
     */
    @JvmField val owner: SoundsViewModel,

    /**
     * Selects what [emit] collects: sound lists for [ZERO], snooze settings otherwise.
     */
    @JvmField val kind: Int

) : FlowCollector<Any?> {

    suspend fun groupSounds(sounds: List<*>) {
        val viewModel = owner
        val state = viewModel.state
        viewModel.prepareLoad()
        // The loaded selection supplies both the category to show and, per category, the ids that
        // count as checked.
        val selection = SelectionLoader.load(viewModel.selectionStore, viewModel.premiumItems)
        (state.selectedCategory as MutableState<SoundCategory>).value = selection.category
        (state.soundsByCategory as SnapshotStateMap<SoundCategory, List<SoundUiItem>>).clear()

        // groupBy keeps categories in first-seen order and items in their list order within each
        // category.
        val grouped = sounds.groupBy { ((it as SoundItem2).sound as AlarmSound).category }

        for ((key, value) in grouped) {
            // A category with no stored selection gets an empty set, so all its items start
            // unchecked.
            val selectedIds = selection.selectedIds[key] ?: emptySet()
            val groups = state.soundsByCategory as SnapshotStateMap<SoundCategory, List<SoundUiItem>>
            val items = value.map { SoundItems.wrapWithDefaults(it as SoundItem2) }
            for (item in items) {
                // An item is checked only when the id of its wrapped SoundItem2 is among the
                // stored ids.
                item.checked = selectedIds.contains((item.fallbackSound as SoundItem2).id)
            }
            groups[key] = items
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {

            ZERO -> {
                groupSounds(value as List<*>)
            }

            else -> {
                val snooze = value as AlarmSnooze
                val viewModel = owner
                val state = viewModel.state
                val formatter = viewModel.formatter
                val duration = snooze.minutes.toDuration(DurationUnit.MINUTES)
                // Rounding up means a fractional value such as 4.5 shows as 5, while a whole value
                // stays as it is.
                val minutes = ceil(duration.toDouble(DurationUnit.MINUTES)).toInt()
                // The minutes count goes in twice: once as the format argument and once as the
                // quantity that picks the plural form.
                val label = formatter.resolver.quantityString(
                    arrayOf<Any>(minutes),
                    R.plurals._0025d_MINS,
                    minutes
                )
                (state.snoozeLabel as MutableState<String>).value = label
            }
        }
    }

    private companion object {

        const val ZERO = 0
    }
}
