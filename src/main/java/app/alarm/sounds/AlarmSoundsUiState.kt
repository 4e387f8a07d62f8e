package app.alarm.sounds

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.alarm4.PremiumItemsUseCase
import app.selection.ItemSelector
import androidx.compose.runtime.MutableIntState
import com.dorbenor.app.ui.model.wrapWithDefaults
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.model.SoundUiItem

/**
 * The alarm sounds screen's state, as SoundCategoryViewModel reads it: the alarm sounds, the volume
 * step and whether several sounds are selected together.
 */
class AlarmSoundsUiState {
    /** The alarm volume's index in ThresholdValues.thresholds. */
    val thresholdIndex = VolumeStep(mutableIntStateOf(0))

    /** The stored count the view model restores at start. */
    val playing = mutableStateOf(0)

    /** Whether more than one alarm sound is selected (mixed). */
    val loading = mutableStateOf(false)

    val isLoading: Boolean
        get() = loading.value

    val selectedCategory: SoundCategory = SoundCategory.Alarm

    val categoryItems = AlarmSoundItems(this)
}

/** A step index held as Compose state. */
class VolumeStep(val state: MutableIntState)

/** The sounds per category; [current] is the checked sound of the chosen category. */
class AlarmSoundItems(
    private val state: AlarmSoundsUiState,
    private val items: SnapshotStateMap<SoundCategory, List<SoundUiItem>> = SnapshotStateMap()
) : MutableMap<SoundCategory, List<SoundUiItem>> by items {
    val current: SoundUiItem?
        get() = items[state.selectedCategory]?.firstOrNull { it.isChecked }
}

/** The alarm sounds that [isSubscribed] opens; locked ones stay listed but can't be selected. */
suspend fun PremiumItemsUseCase.lockedItems(isSubscribed: Boolean): List<SoundUiItem> =
    this().alarmSounds.map { it.wrapWithDefaults(checkable = isSubscribed || !it.isLocked()) }

/** Leaving mixing ([multiple] false) keeps only the first checked sound of [category]. */
fun ItemSelector.setVolumes(multiple: Boolean, category: SoundCategory) {
    if (multiple) return
    val checked = selectables()[category].orEmpty().filter { it.isChecked }
    checked.drop(1).forEach { it.isChecked = false }
}
